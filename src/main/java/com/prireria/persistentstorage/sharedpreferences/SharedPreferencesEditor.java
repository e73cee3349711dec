/*
 * Gathers preference writes into one transaction and ends it with commit or rollback. Each typed
 * put turns its value into text and goes through putString, which replaces the row for that key,
 * while remove deletes it. Put methods return this so calls can be chained before the commit.
 */
package com.prireria.persistentstorage.sharedpreferences;

import androidx.annotation.NonNull;

import com.prireria.persistentstorage.database.IDatabaseFuture;
import com.prireria.persistentstorage.database.ITransaction;
import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.Objects;

import app.tracing.Loggable;

public class SharedPreferencesEditor implements ISharedPreferencesEditor, Loggable
{
  /**
   * Transaction handed over by SharedPreferences.edit; all writes and the final commit or rollback
   * act on it.
   */
  private ITransaction mTransaction;

  public SharedPreferencesEditor(@NonNull final ITransaction transaction)
  {
    trace();

    mTransaction = Objects.requireNonNull(transaction);
  }

  @NonNull
  @Override
  public IDatabaseFuture<Boolean> commit()
  {
    trace();

    // Any exception from commit is logged and reported as FALSE in an already completed future
    // instead of being thrown; rollback does the same.
    boolean commitStatus = true;

    try
    {
      mTransaction.commit();
    }
    catch (final Exception e)
    {
      error(e);

      commitStatus = false;
    }

    return new BaseFuture<>(commitStatus);
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor putBoolean(@NonNull final String key,
                                             @NonNull final Boolean value)
  {
    trace();

    String valueString = "0";

    if (key == null ||
        value == null)
    {
      throw new NullPointerException();
    }

    // true becomes "1" and false stays "0", the forms getBoolean reads back as true and false.
    if (value)
    {
      valueString = "1";
    }

    return putString(key, valueString);
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor putDouble(@NonNull final String key,
                                            @NonNull final Double value)
  {
    trace();

    if (key == null ||
        value == null)
    {
      throw new NullPointerException();
    }

    // Double.toString gives text such as "1.5", which getDouble converts back.
    return putString(key, value.toString());
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor putFloat(@NonNull final String key,
                                           @NonNull final Float value)
  {
    trace();

    if (key == null ||
        value == null)
    {
      throw new NullPointerException();
    }

    return putString(key, value.toString());
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor putInteger(@NonNull final String key,
                                             @NonNull final Integer value)
  {
    trace();

    if (key == null ||
        value == null)
    {
      throw new NullPointerException();
    }

    return putString(key, value.toString());
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor putString(@NonNull final String key,
                                            @NonNull final String value)
  {
    trace();

    if (key == null ||
        value == null)
    {
      throw new NullPointerException();
    }

    final String[] columns = new String[]{SharedPreferences.KEY_COLUMN, SharedPreferences.VALUE_COLUMN};
    final String[] values = new String[]{key, value};

    // replace writes both columns at once; with the UNIQUE key, an earlier row for the same key is
    // overwritten rather than duplicated.
    mTransaction.replace(SharedPreferences.TABLE_NAME, columns, values);

    return this;
  }

  @NonNull
  @Override
  public ISharedPreferencesEditor remove(@NonNull final String key)
  {
    trace();

    Objects.requireNonNull(key);

    final String whereClause = SharedPreferences.KEY_COLUMN + "=?";
    final String[] whereArgs = new String[]{key};

    // Deleting a key that is absent matches no rows and changes nothing.
    mTransaction.delete(SharedPreferences.TABLE_NAME, whereClause, whereArgs);
    return this;
  }

  @NonNull
  @Override
  public IDatabaseFuture<Boolean> rollback()
  {
    trace();

    boolean rollbackStatus = true;

    try
    {
      mTransaction.rollback();
    }
    catch (final Exception e)
    {
      error(e);

      rollbackStatus = false;
    }

    return new BaseFuture<>(rollbackStatus);
  }
}
