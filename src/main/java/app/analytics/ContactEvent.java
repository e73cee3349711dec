/*
 * Lists contact analytics events. Each constant holds a snake_case string, and toString returns
 * that string for logging. Every string in this enum is distinct, so each logged value maps back
 * to one constant.
 */
package app.analytics;

public enum ContactEvent {
    CONTACT_DETAILS("contact_details"),
    ADD_CONTACT("add_contact"),
    EDIT_CONTACT("edit_contact"),
    ADD_PHONE_NUMBER_DIRECTLY("add_phone_number_directly"),
    DELETE_CONTACT("delete_contact"),
    ADD_FAVORITES("add_favorites"),
    REMOVE_FAVORITES("remove_favorites"),
    SEARCH_CONTACTS("search_contacts"),
    NUMBER_OF_FAVORITE_CONTACTS("number_of_favorite_contacts"),
    NUMBER_OF_CONTACTS_ADDED("number_of_contacts_added"),
    GOOGLE_ACCOUNT_STATUS("google_account_status");

    private final String eventName;

    ContactEvent(String eventName) {
        this.eventName = eventName;
    }

    /**
     * Returns the stored string, not the constant name, so ADD_PHONE_NUMBER_DIRECTLY prints as
     * add_phone_number_directly.
     */
    @Override
    public String toString() {
        return this.eventName;
    }
}
