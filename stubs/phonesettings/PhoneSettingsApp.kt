package phonesettings

/**
 * Stand-in for the phone-settings app (com.prireria.phonesettings), another program of the suite
 * that is not part of this project: its global status service answers with the free memory the run
 * gives it.
 */
class PhoneSettingsApp(var freeMemory: Long = 0) {
    val status = object : IPhoneSettingsStatus.Stub() {
        override fun remainingMemory() = freeMemory
    }
}
