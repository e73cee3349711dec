package com.prireria.persistentstorage.database;

/**
 * An interface for the public Android Database API.
 */
public interface IDatabase extends IQueryable
{
    /**
     * Cancel any currently executing transaction.  This does the following: Calls rollback()
     */

    void cancelTransaction();


    /**
     * Closes database and all transactions on that database.
     */
    void close();

    /**
     * @return the database name passed in to open database.
     */
    IDatabaseFuture<String> getDatabaseName();

    /**
     * @return the database version.
     */
    IDatabaseFuture<Integer> getVersion();

    /**
     * @return {@code true} if a transaction is occurring.
     */
    IDatabaseFuture<Boolean> inTransaction();

}
