package com.prireria.uilibrary.tools

import f2.g_2

import x2.c_2

object LocalPhoneUtil {
    private val log = object : c_2() {}
    private val phoneNumberUtil: g_2 by lazy { g_2.e() }
}
