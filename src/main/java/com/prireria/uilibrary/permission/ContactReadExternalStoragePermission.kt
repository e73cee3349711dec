package com.prireria.uilibrary.permission

import android.Manifest
import android.os.Build

/**
 * Storage read permission for contacts; Android 13 and later use the media images permission.
 */
internal object ContactReadExternalStoragePermission : () -> String {
    override fun invoke(): String = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }
}
