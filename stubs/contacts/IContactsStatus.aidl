// Stand-in for the contacts app's interface (another program of the suite, not part of this project),
// with the calls the launcher makes.
package contacts;

interface IContactsStatus {
    int contactsAddedCount();
    int favoriteContactsCount();
    int googleAccountStatus();
}
