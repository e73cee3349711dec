/*
 * Checks that two appcompat strings, read through its `R$string` ids, still resolve to "Done" and
 * "Search" in the Robolectric application, so those compiled ids point at the expected entries.
 */
package com.prireria.launcher

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceTableTest {

    /** appcompat's compiled code reads its strings through the first commit's R$string ids. */
    @Test
    fun appcompatStringsKeepTheFirstCommitIds() {
        val context: Context = RuntimeEnvironment.getApplication()
        assertEquals("Done", context.getString(androidx.appcompat.`R$string`.abc_action_mode_done))
        assertEquals("Search", context.getString(androidx.appcompat.`R$string`.search_menu_title))
    }
}
