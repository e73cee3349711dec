package startup

import android.app.Application
import android.content.Intent
import com.prireria.analytics.UserSessionService

/**
 * Starts the background work of the launcher process: the user-session service, which reports a
 * session each time the screen goes off.
 */
object StartupInitializer {
    fun initialize(application: Application) {
        application.startService(Intent(application, UserSessionService::class.java))
    }
}
