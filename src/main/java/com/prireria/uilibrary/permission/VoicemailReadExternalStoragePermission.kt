package com.prireria.uilibrary.permission

import android.Manifest
import android.os.Build

/**
 * Storage read permission for voicemail; Android 13 and later use the media audio permission.
 */
internal object VoicemailReadExternalStoragePermission : () -> String {
    override fun invoke(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_AUDIO
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
