package com.prireria.uilibrary.permission

import android.Manifest
import android.os.Build

/**
 * Phone number permission for voicemail; Android 11 and later use the dedicated phone numbers permission.
 */
internal object VoicemailReadPhoneNumberPermission : () -> String {
    override fun invoke(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> Manifest.permission.READ_PHONE_NUMBERS
        else -> Manifest.permission.READ_PHONE_STATE
    }
}
