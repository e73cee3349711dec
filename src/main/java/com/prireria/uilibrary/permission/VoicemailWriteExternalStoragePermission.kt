package com.prireria.uilibrary.permission

import android.Manifest
import android.os.Build

/**
 * Storage write permission for voicemail; Android 13 and later use the media audio permission.
 */
internal object VoicemailWriteExternalStoragePermission : () -> String {
    override fun invoke(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_AUDIO
        else -> Manifest.permission.WRITE_EXTERNAL_STORAGE
    }
}
