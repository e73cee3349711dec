/*
 * Exposes the launcher's homeitems table through a ContentProvider. delete, insert and update each
 * open their own database handle, select matching rows using the caller's selection, write inside
 * an ITransaction, and close the handle before returning. query uses the handle opened once in
 * onCreate and hands its cursor to the caller. insert either makes an existing non-editable row
 * visible again or adds a row after the current last index, copying any stored notification count.
 * Exceptions caught in the try blocks are logged and become a 0 count or a null result.
 */
package com.prireria.launcher.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.prireria.persistentstorage.database.Database;
import com.prireria.persistentstorage.database.IDatabase;
import com.prireria.persistentstorage.database.ITransaction;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;

import model.AppEntry;

import app.tracing.Loggable;
import app.tracing.Logger;

public class HomeAppsContentProvider extends ContentProvider implements Loggable {
  /**
   * Opened in onCreate and used only by query; it stays null if the open fails.
   */
  private IDatabase database;

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    IDatabase db = Database.open(getContext(), "launcher", 1);
    // Rows are read first so each match can be checked for editable before it is changed; AppEntry
    // is built from these columns.
    Future<Cursor> future = db.rawQuery("select _id, idx, parent, editable, visible from homeitems where " + selection, selectionArgs);
    int deleted = 0;

    try {
      Cursor cursor = future.get();
      while (cursor != null && cursor.moveToNext()) {
        AppEntry entry = new AppEntry(cursor);
        // Each row gets its own transaction, so a failure rolls back only that row and the loop
        // goes on. deleted counts hidden rows as well as removed ones.
        ITransaction transaction = db.beginTransaction().get();

        try {
          // Editable items are removed; the others are only hidden.
          if (entry.isEditable()) {
            transaction.delete("homeitems", "_id=?", new String[]{"" + entry.getId()});
          } else {
            transaction.update("homeitems", new String[]{"visible"}, new String[]{"0"}, "_id=?", new String[]{"" + entry.getId()});
          }

          transaction.commit();
          deleted++;
        } catch (Exception e) {
          error(e);
          transaction.rollback();
        }
      }

      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      error(e);
    }

    // Reached on both success and failure, so the handle opened above is always closed.
    db.close();
    return deleted;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    trace();
    // A null parent needs "parent is null", because "parent=?" never matches NULL in SQL.
    String parent = values.getAsString("parent");
    String parentSelection;
    String[] selectionArgs;
    if (parent == null) {
      selectionArgs = new String[]{values.getAsString("identifier")};
      parentSelection = "parent is null";
    } else {
      selectionArgs = new String[]{values.getAsString("identifier"), parent};
      parentSelection = "parent=?";
    }

    IDatabase db = Database.open(getContext(), "launcher", 1);
    // Looks for a non-editable row with the same identifier under the same parent, which can be
    // revived instead of duplicated.
    Future<Cursor> hiddenFuture = db.rawQuery("select _id, idx, parent, editable, visible from homeitems where identifier=? and editable=0 and " + parentSelection, selectionArgs);

    ITransaction transaction;
    try {
      transaction = db.beginTransaction().get();

      int newIndex = 0;
      // The two highest rows are read: a new app goes after the highest one, unless that is the
      // row pinned last at 10000, and then after the next.
      Cursor cursor = transaction.rawQuery("select idx from homeitems where " + parentSelection + " order by idx desc limit 2", parent != null ? new String[]{parent} : null).get();
      // With rows at 10000 and 7, moveToNext lands on 7 and newIndex becomes 8; with 9 and 7 it
      // becomes 10. If the only row is at 10000, or there are no rows, newIndex stays 0 and no idx
      // is put into values.
      if (cursor != null && cursor.moveToFirst() && (cursor.getInt(0) != 10000 || cursor.moveToNext())) {
        debug("got new index");
        int columnIndex = cursor.getColumnIndex("idx");
        if (columnIndex != -1) {
          newIndex = cursor.getInt(columnIndex) + 1;
          values.put("idx", newIndex);
        }
      }

      if (cursor != null) {
        cursor.close();
      }

      // A non-editable app that already exists is only made visible again.
      cursor = hiddenFuture.get();
      if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
        debug("application is only hidden");
        int columnIndex = cursor.getColumnIndex("_id");
        // Stays -1 when the column is missing, and that id then goes into the update and the
        // returned URI.
        long id = -1L;
        if (columnIndex != -1) {
          id = cursor.getInt(columnIndex);
        }

        try {
          // The revived row takes newIndex, which puts it at the end, or 0 when no slot was found.
          transaction.update("homeitems", new String[]{"visible", "idx"}, new String[]{"1", Integer.toString(newIndex)}, "_id=?", new String[]{"" + id});
          transaction.commit();
          debug("set application visible");
        } catch (Exception e) {
          error(e);
          transaction.rollback();
          cursor.close();
          db.close();
          return null;
        }

        cursor.close();
        db.close();
        // Points at the existing row; no new row is inserted in this case.
        return Uri.parse("content://com.prireria.launcher/home/" + id);
      }

      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      error(e);
      db.close();
      return null;
    }

    String uriString;
    try {
      try {
        debug("get notifications from notifications table");
        // A failure while reading the stored count is only logged, and the insert still goes
        // ahead.
        Cursor cursor = transaction.rawQuery("select notifnumber from notifications where identifier=?", new String[]{values.getAsString("identifier")}).get();
        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
          debug("got notifications");
          int notifications = cursor.getInt(0);
          debug("notifications to add to app " + values.getAsString("identifier") + " = " + notifications);
          values.put("notifications", notifications);
        }

        cursor.close();
      } catch (Exception e) {
        error(e);
      }

      // Every ContentValues entry becomes a column, including the idx and notifications added
      // above; values are passed as strings and nulls stay null.
      Set<Map.Entry<String, Object>> entries = values.valueSet();
      String[] columns = new String[entries.size()];
      String[] columnValues = new String[entries.size()];
      int index = 0;
      for (Map.Entry<String, Object> entry : entries) {
        columns[index] = entry.getKey();
        columnValues[index] = entry.getValue() != null ? entry.getValue().toString() : null;
        index++;
      }

      debug("inserting app to home");
      long rowId = transaction.insert("homeitems", columns, columnValues).get();
      transaction.commit();
      uriString = "content://com.prireria.launcher/home/" + rowId;
    } catch (Exception e) {
      // A rollback failure is logged separately so that the handle is still closed.
      try {
        error(e);
        transaction.rollback();
      } catch (Exception rollbackError) {
        error(rollbackError);
      }
      db.close();
      return null;
    }

    db.close();
    return Uri.parse(uriString);
  }

  @Override
  public boolean onCreate() {
    // The Logger instance is created before the first trace call uses it.
    Logger.createInstance(getContext().getPackageName());
    trace();

    try {
      database = Database.open(getContext(), "launcher", 1);
    } catch (Exception e) {
      error(e);
    }

    return false;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    trace();
    info("projection = " + projection);
    info("selection = " + selection);
    info("selectionArgs = " + selectionArgs);
    info("sortOrder = " + sortOrder);
    // selection and sortOrder are always prefixed, so callers must supply both. For example,
    // projection {_id, idx}, selection "visible=1" and sortOrder "idx" give "select _id,idx from
    // homeitems where visible=1 order by idx".
    String columns = TextUtils.join(",", projection);
    sortOrder = " order by " + sortOrder;
    selection = "where " + selection;
    String sql = "select " + columns + " from homeitems " + selection + sortOrder;
    // Code 102, registered for "preferapps" in LauncherUris, runs the same clauses on defaultapps;
    // every other URI reads homeitems.
    if (LauncherUris.URI_MATCHER.match(uri) == 102) {
      sql = "select " + columns + " from defaultapps " + selection + sortOrder;
    }

    Future<Cursor> future = database.rawQuery(sql, selectionArgs);

    try {
      // The cursor is returned open, and the caller is responsible for closing it.
      return future.get();
    } catch (Exception e) {
      error(e);
      return null;
    }
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    IDatabase db = Database.open(getContext(), "launcher", 1);
    // This select only tests whether anything matches; the update itself reuses the caller's
    // selection and arguments.
    Future<Cursor> future = db.rawQuery("select _id, idx, parent, editable, visible from homeitems where " + selection, selectionArgs);
    int updated = 0;

    try {
      Cursor cursor = future.get();
      // When nothing matches, no transaction is started and 0 is returned.
      if (cursor != null && cursor.moveToFirst()) {
        ITransaction transaction = db.beginTransaction().get();

        try {
          Set<Map.Entry<String, Object>> entries = values.valueSet();
          String[] columns = new String[entries.size()];
          String[] columnValues = new String[entries.size()];
          int index = 0;
          for (Map.Entry<String, Object> entry : entries) {
            columns[index] = entry.getKey();
            columnValues[index] = entry.getValue() != null ? entry.getValue().toString() : null;
            index++;
          }

          updated = transaction.update("homeitems", columns, columnValues, selection, selectionArgs).get();
          transaction.commit();
        } catch (Exception e) {
          error(e);
          transaction.rollback();
        }
      }

      if (cursor != null) {
        cursor.close();
      }
    } catch (Exception e) {
      error(e);
    }

    db.close();
    return updated;
  }
}
