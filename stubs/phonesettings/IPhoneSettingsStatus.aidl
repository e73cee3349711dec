// Stand-in for the phone settings app's interface (another program of the suite, not part of this project),
// with the calls the launcher makes.
package phonesettings;

interface IPhoneSettingsStatus {
    long remainingMemory();
}
