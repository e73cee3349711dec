package contacts

/**
 * Stand-in for the contacts app (com.prireria.contacts), another program of the suite that is not
 * part of this project: its global status service answers with the counts the run gives it.
 */
class ContactsApp(var contactsAdded: Int = 0, var favoriteContacts: Int = 0, var googleAccount: Int = 0) {
    val status = object : IContactsStatus.Stub() {
        override fun contactsAddedCount() = contactsAdded
        override fun favoriteContactsCount() = favoriteContacts
        override fun googleAccountStatus() = googleAccount
    }
}
