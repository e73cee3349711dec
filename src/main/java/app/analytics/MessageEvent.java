/*
 * Lists messaging analytics events. Each constant stores the snake_case string that toString
 * returns in place of the constant name.
 */
package app.analytics;

public enum MessageEvent {
    OPEN_THREAD_TIME("open_thread_time"),
    SMS_REPLY_TIME("sms_reply_time"),
    DOWNLOAD_MMS_TIME("download_mms_time"),
    UPLOAD_MMS_TIME("upload_mms_time"),
    CREATE_THREAD("create_thread"),
    DELETE_THREAD("delete_thread"),
    DELETE_ALL_THREADS("delete_all_threads"),
    NUMBER_OF_ACTIVE_MESSAGE_THREAD("number_of_active_message_thread"),
    NUMBER_OF_STORED_PICTURES("number_of_stored_pictures"),
    CREATE_GROUP_CONVERSATION("create_group_conversation"),
    /**
     * This string is not the constant name in lower case. It logs as enter_group_conversation, and
     * anything matching on the logged value must use that exact form.
     */
    ENTERED_GROUP_CONVERSATION("enter_group_conversation");

    private final String eventName;

    MessageEvent(String eventName) {
        this.eventName = eventName;
    }

    @Override
    public String toString() {
        return this.eventName;
    }
}
