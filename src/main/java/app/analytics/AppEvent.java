/*
 * Lists app-level analytics events. toString returns each constant's snake_case string, and
 * OPEN_APP's string "open_app" is the same as HomeEvent.OPEN_APP's.
 */
package app.analytics;

public enum AppEvent {
    OPEN_APP("open_app"),
    SEARCH_APP("search_app"),
    LAUNCHER_OPTION("launcher_option"),
    OPEN_PLAYSTORE("open_playstore"),
    NUMBER_OF_APP_INSTALLED("number_of_app_installed");

    private final String eventName;

    AppEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return this.eventName;
    }
}
