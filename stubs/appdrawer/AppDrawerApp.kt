package appdrawer

import android.os.Binder
import android.os.Parcel

/**
 * Stand-in for the app-drawer app (com.prireria.appdrawer), another program of the suite that is
 * not part of this project: its global status service (com.prireria.appdrawer.IAppDrawerGlobalStatus)
 * answers the number of installed apps, its tracker (com.prireria.appdrawer.IAppDrawerTracker) the
 * recently opened apps, as the run gives them.
 */
class AppDrawerApp(var installedApps: Int = 0, var recentApps: List<String> = emptyList()) {
    val status: Binder = service("com.prireria.appdrawer.IAppDrawerGlobalStatus") { it.writeInt(installedApps) }
    val tracker: Binder = service("com.prireria.appdrawer.IAppDrawerTracker") { it.writeStringList(recentApps) }

    /** A binder that answers call 1 of [descriptor] with what [answer] writes. */
    private fun service(descriptor: String, answer: (Parcel) -> Unit) = object : Binder() {
        override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
            if (code != FIRST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags)
            data.enforceInterface(descriptor)
            reply?.writeNoException()
            reply?.let(answer)
            return true
        }
    }
}
