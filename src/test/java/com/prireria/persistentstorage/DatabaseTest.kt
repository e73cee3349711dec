/*
 * Exercises the database wrapper and the preferences built on it under Robolectric. Each test
 * opens a database by name and version on the test application and closes it at the end. Calls
 * return futures, so each one is followed by get() to wait for its value. The strings helper reads
 * the first column of a raw query into a list. The last test wraps the database in a reflective
 * proxy to capture every cursor the preferences open.
 */
package com.prireria.persistentstorage

import android.database.Cursor
import com.prireria.persistentstorage.database.Database
import com.prireria.persistentstorage.database.IDatabase
import com.prireria.persistentstorage.sharedpreferences.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Device
import java.lang.reflect.Proxy
import java.util.concurrent.Future

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * Reads column 0 of each row until moveToNext returns false, and use closes the cursor even if
     * the read throws. Because generateSequence stops at its first null, a null value in column 0
     * also ends the list early.
     */
    private fun IDatabase.strings(sql: String): List<String> =
        rawQuery(sql, null).get().use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun opensTheLauncherDatabaseWithItsTables() {
        val db = Database.open(Device.app, "launcher", 1)
        // The filter drops SQLite's internal tables and android_metadata, so only the app's own
        // tables are compared, sorted by name.
        assertEquals(listOf("defaultapps", "homeitems", "notifications"),
            db.strings("select name from sqlite_master where type='table' and name not like 'sqlite%' and name != 'android_metadata' order by name"))
        assertEquals(1, db.version.get())
        db.close()
    }

    @Test
    fun aTransactionCommitsOrRollsBack() {
        val db = Database.open(Device.app, "launcher", 1)
        val kept = db.beginTransaction().get()
        kept.insert("notifications", arrayOf("identifier", "notifnumber"), arrayOf("kept", "1"))
        // A transaction begun from an open transaction nests inside it. After the inner commit the
        // outer one is still open, which inTransaction confirms before the outer commit. Both rows
        // survive, and "inner" sorts before "kept".
        val inner = kept.beginTransaction().get()
        inner.insert("notifications", arrayOf("identifier", "notifnumber"), arrayOf("inner", "2"))
        inner.commit()
        assertTrue(db.inTransaction().get())
        kept.commit()

        val dropped = db.beginTransaction().get()
        dropped.insert("notifications", arrayOf("identifier", "notifnumber"), arrayOf("dropped", "3"))
        // Rolling back discards the "dropped" row and ends the transaction, so inTransaction reads
        // false and only the two committed identifiers remain.
        dropped.rollback()
        assertFalse(db.inTransaction().get())
        assertEquals(listOf("inner", "kept"), db.strings("select identifier from notifications order by identifier"))
        db.close()
    }

    @Test
    fun anUpgradeRunsOnlyTheQueriesOfItsSteps() {
        // Opening at version 1 and querying notes creates the file at that version. Reopening at
        // version 2 then upgrades it, after which notes is expected to have the columns text and
        // day and no tags table is expected.
        Database.open(Device.app, "upgradetest", 1).apply { strings("select * from notes"); close() }
        val db = Database.open(Device.app, "upgradetest", 2)
        assertEquals(listOf("text", "day"), db.strings("select name from pragma_table_info('notes')"))
        assertEquals(emptyList<String>(), db.strings("select name from sqlite_master where name='tags'"))
        db.close()
    }

    @Test
    fun preferencesKeepTypedValuesThroughTheEditor() {
        val db = Database.open(Device.app, "launcher", 1)
        val preferences = SharedPreferences(db)
        // All four typed puts go through one editor and are applied on commit. The second editor's
        // rollback discards count=9, so count reads back as 3.
        preferences.edit().get().putBoolean("tour", true).putInteger("count", 3).putString("name", "Home")
            .putDouble("scale", 1.5).commit()
        preferences.edit().get().putInteger("count", 9).rollback()

        assertEquals(true, preferences.getBoolean("tour", false).get())
        assertEquals(3, preferences.getInteger("count", 0).get())
        assertEquals("Home", preferences.getString("name", "").get())
        assertEquals(1.5, preferences.getDouble("scale", 0.0).get(), 0.0)
        // A missing key yields the supplied default, here 7, and contains reports false for it.
        assertEquals(7, preferences.getInteger("missing", 7).get())
        assertFalse(preferences.contains("missing").get())
        db.close()
    }

    @Test
    fun preferenceLookupsCloseTheirCursors() {
        val db = Database.open(Device.app, "launcher", 1)
        val cursors = mutableListOf<Cursor>()
        // Forwards every call to the real database. For rawQuery it also waits on the returned
        // future to record the cursor, then hands back the original future so the preferences see
        // normal results.
        val watched = Proxy.newProxyInstance(IDatabase::class.java.classLoader, arrayOf(IDatabase::class.java)) { _, method, args ->
            val result = method.invoke(db, *(args ?: emptyArray()))
            if (method.name == "rawQuery") cursors.add((result as Future<*>).get() as Cursor)
            result
        } as IDatabase
        val preferences = SharedPreferences(watched)
        preferences.edit().get().putString("name", "Home").commit()
        preferences.getString("name", "")
        preferences.getString("missing", "")
        preferences.contains("name")
        preferences.all
        // Expects exactly four rawQuery cursors in all, every one closed by the time the lookups
        // return. A different count fails the test just as an open cursor does.
        assertEquals(List(4) { true }, cursors.map { it.isClosed })
        db.close()
    }
}
