package com.prireria.persistentstorage.database;

/**
 * The ITransaction is an interface that represents a database transaction. Once the transaction
 * starts the user can execute a delete, insert, update or a rawquery. Once the user is done with
 * this transaction they will either call commit or rollback.
 */
public interface ITransaction extends IQueryable
{
    /**
     * Commit the transaction.
     */
    void commit();

    /**
     * The user delete table rows based on where clause. Where args is optional.
     * @param tableName The table name to delete rows from
     * @param whereClause If null then all rows are deleted; otherwise, rows with this clause are deleted.
     * @param whereArgs Args to replace question marks in where clause.
    */
    IDatabaseFuture<Integer> delete(String tableName, String whereClause, String[] whereArgs);

    /**
     * Run the following query [String]. If we expect to return any values from the query
     * please run query function instead.
     * @param query to run without any data feed back
     */
    IDatabaseFuture<Boolean> execute(String query);

    /**
     * Run the following query [String]. If we expect to return any values from the query
     * please run query function instead. The query had args that need to replace question
     * marks.
     * @param query to run without feedback.
     * @param bindArgs args to replace ? marks in query string.
     */
    IDatabaseFuture<Boolean> executeWithArguments(String query, String[] bindArgs);

    /**
     * Insert values all values for this particular row.
     * @param tableName table to insert row into
     * @param columns columns for this row to add
     * @param bindArgs the values for each column.
     */
    IDatabaseFuture<Long> insert(String tableName, String[] columns, String[] bindArgs);

    /**
     * Replace values all values for this particular row. If this value exists the replace else
     * insert the values.
     * @param tableName table to replace row into
     * @param columns columns for this row to add or replace
     * @param bindArgs the values for each column.
     */
    IDatabaseFuture<Long> replace(String tableName, String[] columns, String[] bindArgs);

    /**
     * Rollback the transaction.
     */
    void rollback();

    /**
     * The user update table values with column arguments.
     * @param tableName The table name to update rows in.
     * @param columns The columns to update.
     * @param entries The values for each column provided.
     * @param whereClause If null then all rows are updated; otherwise, rows with this clause are updated.
     * @param whereArgs Args to replace question marks in where clause.
     */
    IDatabaseFuture<Integer> update(String tableName, String[] columns, String[] entries, String whereClause, String[] whereArgs);
}
