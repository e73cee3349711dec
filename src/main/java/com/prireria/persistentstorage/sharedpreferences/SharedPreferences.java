/*
 * Stores key/value preferences as text rows in one SQL table reached through an IQueryable, which
 * may be a database, a transaction, or a transaction taken from a future. Each constructor stores
 * the queryable and then runs createTables, so the table exists before any read. Reads run a raw
 * query, block on the cursor future and wrap the finished result in a BaseFuture, so each returned
 * future is already complete. Writes are not done here: edit hands a new transaction to a
 * SharedPreferencesEditor, which later commits or rolls it back.
 */
package com.prireria.persistentstorage.sharedpreferences;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.prireria.persistentstorage.database.IDatabase;
import com.prireria.persistentstorage.database.IDatabaseFuture;
import com.prireria.persistentstorage.database.IQueryable;
import com.prireria.persistentstorage.database.ITransaction;
import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.tracing.Loggable;

public class SharedPreferences implements ISharedPreferences, Loggable
{
  public static final String TABLE_NAME = "preferences";

  /**
   * The create statement makes this column UNIQUE with ON CONFLICT REPLACE, so writing an existing
   * key replaces its row, and NOT NULL with ON CONFLICT IGNORE, so a row with a NULL key or value
   * is skipped without an error.
   */
  public static final String KEY_COLUMN = "key";

  /**
   * Values are TEXT, so numbers and booleans are stored in their string form and converted back by
   * the typed getters.
   */
  public static final String VALUE_COLUMN = "value";

  /**
   * SQL query to create the table
   */
  private static final String CREATE_TABLE_PREFS = "CREATE TABLE IF NOT EXISTS " +
                                                      TABLE_NAME + '(' +
                                                      KEY_COLUMN + " TEXT NOT NULL" +
                                                      " ON CONFLICT IGNORE UNIQUE" +
                                                      " ON CONFLICT REPLACE, " +
                                                      VALUE_COLUMN + " TEXT NOT NULL" +
                                                      " ON CONFLICT IGNORE)";

  /**
   * Target of every query and of the table-creating transaction; set by whichever constructor ran.
   */
  private IQueryable mQueryable;

  public SharedPreferences(@NonNull final IDatabase db)
  {
    trace();

    mQueryable = Objects.requireNonNull(db);

    // Create the tables if they weren't already created.
    // This will be a no-op if we are just creating a SharedPreferences in
    // a transaction when they have been created outside the transaction
    createTables();
  }

  public SharedPreferences(@NonNull final ITransaction transaction)
  {
    trace();

    mQueryable = Objects.requireNonNull(transaction);

    // Create the tables if they weren't already created.
    // This will be a no-op if we are just creating a SharedPreferences in
    // a transaction when they have been created outside the transaction
    createTables();
  }

  public SharedPreferences(@NonNull final IDatabaseFuture<ITransaction> futureTransaction)
  {
    trace();

    Objects.requireNonNull(futureTransaction);

    try
    {
      // Blocks until the transaction is available; an interrupt or failure is logged and rethrown
      // unchecked, so construction fails instead of leaving the queryable unset.
      mQueryable = futureTransaction.get();
    }
    catch (final InterruptedException | ExecutionException e)
    {
      error(e);

      throw new RuntimeException("Cannot get value from future transaction");
    }

    // Create the tables if they weren't already created.
    // This will be a no-op if we are just creating a SharedPreferences in
    // a transaction when they have been created outside the transaction
    createTables();
  }

  private void createTables()
  {
    trace();

    try
    {
      // Opens its own transaction on the queryable and waits for it, so the create statement is
      // committed before the constructor returns.
      final ITransaction transaction = Objects.requireNonNull(mQueryable).beginTransaction().get();

      transaction.execute(CREATE_TABLE_PREFS);
      transaction.commit();
    }
    catch (final InterruptedException | ExecutionException e)
    {
      error(e);

      throw new RuntimeException("Cannot get value from future transaction");
    }
  }

  @NonNull
  @Override
  public IDatabaseFuture<Boolean> contains(@NonNull final String key)
  {
    trace();

    Objects.requireNonNull(key);

    final String[] whereArgs = { key };

    // Only the key column is selected because the row count alone answers the question; a missing
    // key gives an empty cursor and so FALSE.
    final Future<Cursor> cursor = Objects.requireNonNull(mQueryable).rawQuery("select " +
                                                                       KEY_COLUMN +
                                                                       " from " +
                                                                       TABLE_NAME +
                                                                       " where " +
                                                                       KEY_COLUMN +
                                                                       "=?", whereArgs);

    // A null cursor future is treated as not found rather than as an error.
    if (cursor != null)
    {
      // try-with-resources closes the cursor on every path, including the early TRUE return.
      try (final Cursor found = cursor.get())
      {
        if (found.getCount() > 0)
        {
          return new BaseFuture<>(Boolean.TRUE);
        }
      }
      catch (final InterruptedException | ExecutionException e)
      {
        error(e);

        throw new RuntimeException("Cannot get value from future cursor");
      }
    }

    return new BaseFuture<>(Boolean.FALSE);
  }

  @NonNull
  @Override
  public IDatabaseFuture<ISharedPreferencesEditor> edit()
  {
    trace();

    final IDatabaseFuture<ITransaction> futureTransaction = Objects.requireNonNull(mQueryable).beginTransaction();

    try
    {
      // Waits for the new transaction and gives it to the editor, whose puts and removes all go
      // into that one transaction until it is committed or rolled back.
      return new BaseFuture<>(new SharedPreferencesEditor(futureTransaction.get()));
    }
    catch (final InterruptedException | ExecutionException e)
    {
      error(e);

      throw new RuntimeException("Cannot get value from future transaction");
    }
  }

  @NonNull
  @Override
  public IDatabaseFuture<Map<String, Object>> getAll()
  {
    trace();

    final Map<String, Object> prefs = new HashMap<>();

    // The map is wrapped up front and filled through future.get(), so the returned future carries
    // every row read below; with no rows it holds an empty map.
    final BaseFuture<Map<String, Object>> future = new BaseFuture<>(prefs);

    final Future<Cursor> cursor = Objects.requireNonNull(mQueryable).rawQuery("select " +
                                                                       KEY_COLUMN +
                                                                       ", " +
                                                                       VALUE_COLUMN +
                                                                       " from " +
                                                                       TABLE_NAME, null);

    if (cursor != null)
    {
      try (final Cursor rows = cursor.get())
      {
        // moveToFirst is only reached after a positive count, so the do-while never reads from an
        // empty cursor.
        if (rows != null && rows.getCount() > 0)
        {
          rows.moveToFirst();

          do
          {
            final String key = rows.getString(0);
            // Values always come back as Strings, whichever put method wrote them: putInteger("n",
            // 42) shows up here as "42".
            final String value = rows.getString(1);

            future.get().put(key, value);
          }
          while (rows.moveToNext());
        }
      }
      catch (final InterruptedException | ExecutionException e)
      {
        error(e);

        throw new RuntimeException("Cannot get value from future cursor");
      }
    }

    return future;
  }

  @NonNull
  @Override
  public IDatabaseFuture<Boolean> getBoolean(@NonNull final String key,
                                             @Nullable final Boolean defaultValue)
  {
    trace();

    Objects.requireNonNull(key);

    // putBoolean stores "1" or "0", which read back as int 1 or 0; any other stored text reads as
    // false.
    final IDataHelper<Boolean> dataHelper = cursor -> cursor.getInt(0) == 1;

    // IDataHelper.getValue receives the key, the default and the queryable; the lambda above only
    // converts column 0 of the found row.
    return dataHelper.getValue(key, defaultValue, mQueryable);
  }

  @NonNull
  @Override
  public IDatabaseFuture<Double> getDouble(@NonNull final String key,
                                           @Nullable final Double defaultValue)
  {
    trace();

    Objects.requireNonNull(key);

    // Text such as "1.5" written by putDouble is converted by the cursor back to 1.5.
    final IDataHelper<Double> dataHelper = cursor -> cursor.getDouble(0);

    return dataHelper.getValue(key, defaultValue, mQueryable);
  }

  @NonNull
  @Override
  public IDatabaseFuture<Float> getFloat(@NonNull final String key,
                                         @Nullable final Float defaultValue)
  {
    trace();

    Objects.requireNonNull(key);

    final IDataHelper<Float> dataHelper = cursor -> cursor.getFloat(0);

    return dataHelper.getValue(key, defaultValue, mQueryable);
  }

  @NonNull
  @Override
  public IDatabaseFuture<Integer> getInteger(@NonNull final String key,
                                             @Nullable final Integer defaultValue)
  {
    trace();

    Objects.requireNonNull(key);

    // Text such as "42" written by putInteger reads back as 42.
    final IDataHelper<Integer> dataHelper = cursor -> cursor.getInt(0);

    return dataHelper.getValue(key, defaultValue, mQueryable);
  }

  @NonNull
  @Override
  public IDatabaseFuture<String> getString(@NonNull final String key,
                                           @Nullable final String defaultValue)
  {
    trace();

    Objects.requireNonNull(key);

    final IDataHelper<String> dataHelper = cursor -> cursor.getString(0);

    return dataHelper.getValue(key, defaultValue, mQueryable);
  }
}
