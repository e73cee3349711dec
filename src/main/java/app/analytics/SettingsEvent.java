/*
 * Lists settings analytics events. Each constant stores the snake_case string that toString
 * returns when it is logged.
 */
package app.analytics;

public enum SettingsEvent {
    CHECK_USAGE("check_usage"),
    CONTACT_US("contact_us"),
    PHONE_SETTINGS("phone_settings"),
    CHANGED_COLOR_THEME("changed_color_theme"),
    CHANGED_LOCKSCREEN_PHOTO("changed_lockscreen_photo"),
    /**
     * These three strings are identical to HomeEvent's ADD_HOME_APP, REMOVE_HOME_APP and
     * REORDER_HOME_APP. The logged string alone cannot show which enum produced the event.
     */
    ADD_HOME_APP("add_home_app"),
    REMOVE_HOME_APP("remove_home_app"),
    REORDER_HOME_APP("reorder_home_app"),
    REMAINING_DEVICE_MEMORY("remaining_device_memory"),
    DEVICE_SETTING_ON("device_setting_on"),
    DEVICE_SETTING_OFF("device_setting_off"),
    SCREEN_BRIGHTNESS("screen_brightness");

    private final String eventName;

    SettingsEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return this.eventName;
    }
}
