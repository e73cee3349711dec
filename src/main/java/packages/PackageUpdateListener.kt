package packages

/**
 * Told when an installed package changes.
 */
interface PackageUpdateListener {
    fun onPackageChanged(packageName: String, uid: Int, extra: Int)
}
