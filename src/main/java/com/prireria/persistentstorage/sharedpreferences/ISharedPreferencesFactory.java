package com.prireria.persistentstorage.sharedpreferences;

import com.prireria.persistentstorage.database.IDatabaseFuture;
import com.prireria.persistentstorage.database.ITransaction;

/**
 * A factory interface for creating ISharedPreferences instances.
 */
public interface ISharedPreferencesFactory {
    /**
     * Gets a shared preferences instance using a transaction future to manage access to
     * the underlying data.
     *
     * @param name             Database name.
     * @param transactionFuture Transaction future.
     *
     * @return A shared preferences instance.
     */
    IDatabaseFuture<ISharedPreferences> getWithFutureTransaction(String name, IDatabaseFuture<ITransaction> transactionFuture);

    /**
     * Gets a shared preferences instance using a transaction to manage access to
     * the underlying data.
     *
     * @param name        Database name.
     * @param transaction Transaction.
     *
     * @return A shared preferences instance.
     */
    IDatabaseFuture<ISharedPreferences> getWithTransaction(String name, ITransaction transaction);
}
