/*
 * Checks the app's link to the core command service. A Robolectric-built CommandService has its
 * binder registered with Device.serve under its package and class. The tests then wait for effects
 * that arrive after the application starts or LauncherActivity launches. A third test runs the
 * Moshi-based Command adapters directly, with no service involved.
 */
package command

import android.content.Context
import android.telephony.TelephonyManager
import com.cydatia.core.client.detail.Command
import com.cydatia.core.client.detail.fromString
import com.cydatia.core.service.CommandService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prireria.launcher.home.LauncherActivity
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Device

@RunWith(RobolectricTestRunner::class)
class CoreServiceClientTest {

    /**
     * Must be called before the app or activity that binds is started, so the binder is already
     * registered under that component name.
     */
    private fun coreService(): CommandService {
        val service = Robolectric.setupService(CommandService::class.java)
        Device.serve("com.cydatia.core", "com.cydatia.core.service.CommandService", service.onBind(null))
        return service
    }

    @Test
    fun theStartSetsTheImeiAsTheCrashReportUserId() {
        coreService()
        shadowOf(Device.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setImei("356938035643809")
        Device.app.onCreate()
        // The IMEI is set on the telephony shadow before onCreate runs the application start
        // again. waitFor polls until Crashlytics holds it as the user id, since it is set after
        // onCreate returns.
        Device.waitFor { FirebaseCrashlytics.getInstance().lastUserId == "356938035643809" }
        assertEquals("356938035643809", FirebaseCrashlytics.getInstance().lastUserId)
    }

    @Test
    fun theHomeScreenRegistersItsPackageWithTheCoreService() {
        val service = coreService()
        Robolectric.buildActivity(LauncherActivity::class.java).setup()
        // Launching the home screen is expected to register exactly one package, its own.
        Device.waitFor { service.grantedPackages.isNotEmpty() }
        assertEquals(listOf("com.prireria.launcher"), service.grantedPackages)
    }

    @Test
    fun commandsAndRepliesGoThroughTheirAdapters() {
        // Commands serialise with a "command" discriminator ahead of their fields. Reading an
        // unknown command name must throw JsonDataException rather than yield a value.
        assertEquals("""{"command":"grantRuntimePermissions","packageName":"com.example"}""",
            Command.toJson(Command.GrantRuntimePermissions("com.example")))
        assertEquals(Command.Result(true, "123"),
            Command.Result.fromString<Command.GetImei, String>("""{"success":true,"value":"123"}"""))
        assertThrows(JsonDataException::class.java) {
            Command.createMoshi().adapter(Command::class.java).fromJson("""{"command":"selfDestruct"}""")
        }
    }
}
