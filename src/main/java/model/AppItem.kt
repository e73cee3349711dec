package model

/**
 * An installed app that can be put on the home screen.
 */
class AppItem : ListItem() {
    var icon: String? = null
    var action: String? = null
    var iconPath: String? = null
    var iconResId = 0
    var packageName: String? = null
    var launchPackage = ""
}
