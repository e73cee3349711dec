package com.prireria.launcher.home

import packages.PackageUpdateListener

/**
 * Hides the activity's urgent response on any package change, ignoring the package name, uid and
 * extra.
 */
class PackageChangeListener(private val activity: LauncherActivity) : PackageUpdateListener {
    override fun onPackageChanged(packageName: String, uid: Int, extra: Int) {
        activity.hideUrgentResponse()
    }
}
