/*
 * Tests the Logger singleton through the Loggable functions on a throwaway Sample class. Logger
 * keeps its instance in a static field, so each test clears it first and does not depend on the
 * order the tests run in.
 */
package app.tracing

import android.util.Log
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class LoggerTest {

    private class Sample : Loggable

    /**
     * Sets the static field named "instance" to null by reflection; the field name must match
     * Logger's.
     */
    private fun resetInstance() {
        Logger::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun logsBeforeCreateInstanceThrow() {
        resetInstance()
        try {
            Sample().warn("too early")
            // An AssertionError is not caught by the handler below, so the test fails if warn
            // returns without an error.
            throw AssertionError("expected an error")
        } catch (expected: ExceptionInInitializerError) {
        }
    }

    @Test
    fun keepsWarnAndErrorUnderTheFirstTagAndDropsDebugAndInfo() {
        resetInstance()
        Logger.createInstance("com.prireria.launcher")
        // A second createInstance does not move the output: the checks below find every line under
        // the first tag and none under "other.tag".
        Logger.createInstance("other.tag")
        ShadowLog.clear()
        val sample = Sample()
        sample.debug("debug line")
        sample.info("info line")
        sample.warn("warn line")
        sample.error(IllegalStateException("broken"))

        val logs = ShadowLog.getLogsForTag("com.prireria.launcher")
        assertEquals(listOf(Log.WARN, Log.ERROR), logs.map { it.type })
        assertEquals("[LoggerTest\$Sample] :: warn line", logs[0].msg)
        assertTrue(logs[1].msg.endsWith("java.lang.IllegalStateException: broken"))
        assertTrue(ShadowLog.getLogsForTag("other.tag").isEmpty())
    }
}
