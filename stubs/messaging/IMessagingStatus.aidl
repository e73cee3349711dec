// Stand-in for the messaging app's interface (another program of the suite, not part of this project),
// with the calls the launcher makes.
package messaging;

interface IMessagingStatus {
    int activeThreadCount();
    int storedPictureCount();
}
