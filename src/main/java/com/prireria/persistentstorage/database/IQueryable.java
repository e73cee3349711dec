package com.prireria.persistentstorage.database;

import android.database.Cursor;

/**
 * An interface for objects that can begin transactions and run raw queries on a database.
 */
public interface IQueryable
{
    /**
     * Start a new database transaction. Transaction must call either commit
     * or rollback in the future. Future contains the transaction upon completion.
     *
     * @return the started transaction.
     */
    IDatabaseFuture<ITransaction> beginTransaction();

    /**
     * Runs the provided SQL and returns a {@link android.database.Cursor Cursor} over the result set
     * in a database future.
     *
     * @param sql the SQL query. The SQL string must not be ; terminated
     * @param bindArgs args to replace "?" SQL query
     * @return a cursor that run the query
     */
    IDatabaseFuture<Cursor> rawQuery(String sql, String[] bindArgs);
}
