/*
 * Hands out one shared factory that builds SharedPreferences bound to a caller's transaction,
 * returned in completed futures. Both getters reject a null name or transaction, and building the
 * preferences also creates the table inside that transaction's queryable.
 */
package com.prireria.persistentstorage.sharedpreferences;

import android.content.Context;

import androidx.annotation.NonNull;

import com.prireria.persistentstorage.database.IDatabaseFuture;
import com.prireria.persistentstorage.database.ITransaction;
import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.Objects;

import app.tracing.Loggable;

public class SharedPreferencesFactory implements ISharedPreferencesFactory, Loggable
{
  private static final int DEFAULT_SCHEMA_VERSION = 1;

  private static SharedPreferencesFactory mInstance;

  private Context mContext;

  private SharedPreferencesFactory(@NonNull final Context context)
  {
    trace();

    mContext = Objects.requireNonNull(context);
  }

  /**
   * The first call's context is kept; later calls return the same instance and ignore their
   * argument.
   */
  public static SharedPreferencesFactory getInstance(final Context context)
  {
    if (mInstance == null)
    {
      mInstance = new SharedPreferencesFactory(context);
    }

    return mInstance;
  }

  @NonNull
  @Override
  public IDatabaseFuture<ISharedPreferences> getWithFutureTransaction(@NonNull final String name,
                                                                      @NonNull final IDatabaseFuture<ITransaction> futureTransaction)
  {
    trace();

    if (name == null ||
        futureTransaction == null)
    {
      throw new NullPointerException();
    }

    // The constructor waits on the future transaction, so this call blocks until the transaction
    // is available.
    return new BaseFuture<>(new SharedPreferences(futureTransaction));
  }

  @NonNull
  @Override
  public IDatabaseFuture<ISharedPreferences> getWithTransaction(@NonNull final String name,
                                                                @NonNull final ITransaction transaction)
  {
    trace();

    if (name == null ||
        transaction == null)
    {
      throw new NullPointerException();
    }

    return new BaseFuture<>(new SharedPreferences(transaction));
  }
}
