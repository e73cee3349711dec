package suite

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri

/**
 * Stand-in for the suite's row providers, other programs on the phone that are not part of this
 * project: the phone-setup status provider (content://com.prireria.lively.phonesetupstatus:
 * status, code, mdn, imei, hasFivestarSubscription) and the phone-settings provider
 * (content://phonesettings.example/settings: key, value). It serves the rows inserted into it, in
 * order, with the columns it was created with.
 */
class RowsProvider(private vararg val columns: String) : ContentProvider() {
    private val rows = mutableListOf<ContentValues>()

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?,
                       selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(columns).apply {
            rows.forEach { row -> addRow(columns.map { row.get(it) }) }
        }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        rows.add(ContentValues(values))
        context?.contentResolver?.notifyChange(uri, null)
        return Uri.withAppendedPath(uri, rows.size.toString())
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val count = rows.size
        rows.clear()
        context?.contentResolver?.notifyChange(uri, null)
        return count
    }

    override fun getType(uri: Uri): String? = null
}
