package com.prireria.uilibrary;

public final class BuildConfig
{
}
