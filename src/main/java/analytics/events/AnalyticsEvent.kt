/*
 * Lists the analytics actions the app reports, each holding the exact text that is logged for it,
 * so any constant can be passed where an action string is expected.
 */
package analytics.events

enum class AnalyticsEvent(private val action: String) {
    ADD_HOME_APPS("add_home_apps"),
    ADD_HOME_APPS_SUCCESS("add_home_apps_success"),
    ADD_HOME_APPS_ABANDON("add_home_apps_abandon"),
    REMOVE_HOME_APPS("remove_home_apps"),
    DOWNLOAD_NEW_APP("download_new_app"),
    OPEN_TASK_MANAGER("open_task_manager"),
    REMOVE_HOME_APPS_SUCCESS("remove_home_apps_success"),
    REMOVE_HOME_APPS_ABANDON("remove_home_apps_abandon"),
    REORDER_HOME_APPS("reorder_home_apps"),
    REORDER_HOME_APPS_SUCCESS("reorder_home_apps_success"),
    REORDER_HOME_APPS_ABANDON("reorder_home_apps_abandon"),
    VIEW_HOW_TO_GUIDES("view_how_to_guides"),
    VIEW_PHONE_SETTINGS("view_phone_settings"),

    USER_START_ONBOARDING_TOUR("user_start_onboarding_tour"),
    USER_SKIP_ONBOARDING_TOUR("user_skip_onboarding_tour"),
    /**
     * These values keep their mixed case and are not converted to snake_case like the entries
     * above.
     */
    UR_HOMESCREEN_TOAST("UR_HomeScreen_Toast"),
    UR_HOMESCREEN_CALLFLOWINITIATED("UR_HomeScreen_CallFlowInitiated"),
    UR_HOMESCREEN_NONHSMODAL("UR_HomeScreen_NonHSModal"),
    UR_HOMESCREEN_NONHSMODAL_LEARNMORE("UR_HomeScreen_NonHSModal_LearnMore"),
    UR_HOMESCREEN_NONHSMODAL_LEARNMORE_CALLCARE("UR_HomeScreen_NonHSModal_LearnMore_CallCare");

    /**
     * Returns the logged text rather than the constant name, and setScreenNameFromEvent relies on
     * this to get the screen name.
     */
    override fun toString(): String {
        return action
    }
}
