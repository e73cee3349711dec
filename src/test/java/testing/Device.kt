package testing

import android.app.Application
import android.content.ComponentName
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.IBinder
import android.os.Looper
import com.prireria.launcher.utils.LauncherUris
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ContentProviderController
import org.robolectric.shadows.ShadowLog

/** The phone the tests run on: the app, the other apps installed beside it and its log. */
object Device {
    val app: Application get() = RuntimeEnvironment.getApplication()

    /** Installs [packageName] with a launcher activity named [label]. */
    fun installApp(packageName: String, label: String = packageName) {
        val activity = ComponentName(packageName, "$packageName.MainActivity")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                enabled = true
            }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(activity).apply {
            nonLocalizedLabel = label
            exported = true
        }
        shadowOf(app.packageManager).addIntentFilterForActivity(activity,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        shadowOf(app.packageManager).setApplicationIcon(packageName, ColorDrawable(Color.BLUE))
    }

    /** Makes binding [packageName]/[className] connect to [binder]. */
    fun serve(packageName: String, className: String, binder: IBinder) {
        if (packageName != app.packageName) installApp(packageName)
        val component = ComponentName(packageName, className)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(Intent().setComponent(component), component, binder)
    }

    fun <T : ContentProvider> provide(authority: String, provider: T): T =
        ContentProviderController.of(provider).create(authority).get()

    /** Puts an item on the home screen the way the suite's other apps do, through the provider. */
    fun addHomeItem(identifier: String, label: String, type: Int = 1, parent: String? = null,
                    editable: Boolean = true, notifications: Int = 0): Uri =
        app.contentResolver.insert(LauncherUris.HOME_URI, ContentValues().apply {
            put("type", type)
            put("label", label)
            put("identifier", identifier)
            put("parent", parent)
            put("editable", if (editable) 1 else 0)
            put("notifications", notifications)
        })!!

    /** Runs the main thread's tasks, delayed ones included, until [done] or 10 seconds pass. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            if (done() || System.currentTimeMillis() > end) return
            Thread.sleep(10)
        }
    }

    fun idle() = waitFor { true }

    /** Lets work that other threads hand to the main thread arrive, then runs it. */
    fun settle() {
        Thread.sleep(100)
        idle()
    }

    /** The messages logged under [tag]. */
    fun log(tag: String): List<String> = ShadowLog.getLogsForTag(tag).map { it.msg }
}
