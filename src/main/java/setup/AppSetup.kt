package setup

import android.app.Application
import app.analytics.AnalyticsTracker

/**
 * Start work shared by the suite's apps: the analytics tracker is set up before any screen sends
 * an event.
 */
object AppSetup {
    @Suppress("UNUSED_PARAMETER")
    fun initialize(application: Application, debug: Boolean) {
        AnalyticsTracker.getInstance()
    }
}
