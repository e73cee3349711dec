package messaging

/**
 * Stand-in for the messaging app (com.prireria.messaging), another program of the suite that is not
 * part of this project: its global status and sent-messages tracker services answer with the
 * counts the run gives it.
 */
class MessagingApp(var activeThreads: Int = 0, var storedPictures: Int = 0, var sentMessages: Int = 0) {
    val status = object : IMessagingStatus.Stub() {
        override fun activeThreadCount() = activeThreads
        override fun storedPictureCount() = storedPictures
    }
    val tracker = object : IMessagingTracker.Stub() {
        override fun sentMessageCount() = sentMessages
    }
}
