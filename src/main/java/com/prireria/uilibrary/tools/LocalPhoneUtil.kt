/*
 * Holds a logger and a shared PhoneNumberUtil instance that is only created when first used.
 */
package com.prireria.uilibrary.tools

import app.tracing.Loggable

import com.google.i18n.phonenumbers.PhoneNumberUtil

object LocalPhoneUtil {
    private val log = object : Loggable {}
    private val phoneNumberUtil: PhoneNumberUtil by lazy { PhoneNumberUtil.getInstance() }
}
