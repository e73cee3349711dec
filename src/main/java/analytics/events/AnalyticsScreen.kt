/*
 * Lets any AnalyticsLogger report screen views and actions: each path ends in logScreenEvent,
 * which builds one AppEvent and hands it to logAppEvent. Screen views are sent as the fixed action
 * "screen_view" with the given name.
 */
package analytics.events

import app.analytics.AnalyticsLogger
import com.prireria.analytics.AnalyticsEvent as AppEvent
import java.util.Locale

interface AnalyticsScreen : AnalyticsLogger {
    fun sendEvent(action: String, screenName: String) =
        AnalyticsScreenDefaults.logScreenEvent(this, action, screenName)

    /**
     * The standard display name attached to all analytics items for this view
     */
    val screenName: String

    /**
     * Null stays null; otherwise only letters and digits survive, lowercased in the default
     * locale, so "Home Screen!" becomes "homescreen".
     */
    fun toSafeName(name: String?): String? = AnalyticsScreenDefaults.toSafeName(this, name)


    /** Reports that [screenName] is now shown. */
    fun setScreenName(screenName: String) = sendEvent("screen_view", screenName)

    object AnalyticsScreenDefaults {

        // Uses the screen's own screenName, unlike sendEvent, which takes the name from the
        // caller.
        fun sendActionEvent(screen: AnalyticsScreen, action: String) {
            screen.sendEvent(
                action,
                screen.screenName
            )
        }

        fun toSafeName(screen: AnalyticsScreen, name: String?): String? {
            return name
                ?.trim()
                ?.replace(" ", "_")
                ?.filter { it.isLetterOrDigit() }
                ?.lowercase(Locale.getDefault())
        }

        // The screen class is the runtime simple name of the implementing object, not of this
        // interface.
        fun logScreenEvent(screen : AnalyticsScreen, action : String, screenName : String) {
            screen.logAppEvent(
                AppEvent.Builder()
                    .setAction(action)
                    .setScreenName(screenName)
                    .setScreenClass(screen.javaClass.simpleName)
                    .build()
            )
        }

        // The event's action text becomes the screen name of a "screen_view" event.
        fun setScreenNameFromEvent(screen: AnalyticsScreen, action: AnalyticsEvent) {
            screen.setScreenName(action.toString())
        }
    }
}
