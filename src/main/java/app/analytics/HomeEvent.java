/*
 * Lists home-screen analytics events, each with the snake_case string that toString returns. Some
 * strings also appear in other enums: open_app is in AppEvent, and the three home-app edit strings
 * are in SettingsEvent.
 */
package app.analytics;

public enum HomeEvent {
    OPEN_APP("open_app"),
    CALL_5STAR("call_5star"),
    OPEN_FOLDER("open_folder"),
    OPEN_ACTION("open_action"),
    VOICEMAIL("voicemail"),
    ADD_HOME_APP("add_home_app"),
    REMOVE_HOME_APP("remove_home_app"),
    REORDER_HOME_APP("reorder_home_app"),
    NUMBER_OF_HOME_APPS("number_of_home_apps"),
    USER_SESSION_TIME("user_session_time"),
    WIDGET("widget");

    private final String eventName;

    HomeEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return this.eventName;
    }
}
