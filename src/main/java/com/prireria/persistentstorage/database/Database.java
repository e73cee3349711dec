package com.prireria.persistentstorage.database;

import android.content.Context;
import android.database.Cursor;

import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.Objects;

import app.tracing.Loggable;

/**
 * The class to create and open Database and transaction. The user will use this interface to open
 * a database and begin transaction. The user would then perform a query, delete, insert or an update.
 * Once the user is finished with the multiple queries they will either commit or rollback.
 */
public class Database implements IDatabase, Loggable
{

    /**
     * Open a SQLite database but if there is not a database then create one. The database name
     * should NOT include '/','\','.','$','&','|',';','>','<',
     * @param context database context
     * @param databaseName database name
     * @param databaseVersion database versions
     * @return Database instance
     */
    public static IDatabase open(
            final Context context,
            final String databaseName,
            final int databaseVersion)
    {
        Objects.requireNonNull(context);
        Objects.requireNonNull(databaseName);
        ISQLOpenHelper openHelper = new SQLOpenHelper(context, databaseName, null, databaseVersion);
        return new Database(openHelper, databaseName);
    }

    @Override
    public IDatabaseFuture<ITransaction> beginTransaction()
    {
        trace();
        ITransaction transaction =
                new Transaction(mSQLOpenHelper, this::markTransactionComplete);
        if (mMainTransaction == null)
        {
            mMainTransaction = transaction;
        }
        return new BaseFuture<>(transaction);
    }

    @Override
    public void cancelTransaction()
    {
        trace();
        if (mMainTransaction != null)
        {
            mMainTransaction.rollback();
            markTransactionComplete();
        }
    }

    @Override
    public void close()
    {
        trace();
        markTransactionComplete();
        mSQLOpenHelper.close();
    }

    @Override
    public IDatabaseFuture<Integer> getVersion()
    {
        trace();
        final int version = mSQLOpenHelper.getVersion();
        return new BaseFuture<>(version);
    }

    @Override
    public IDatabaseFuture<Boolean> inTransaction()
    {
        trace();
        return new BaseFuture<>(mMainTransaction != null);
    }

    @Override
    public IDatabaseFuture<Cursor> rawQuery(final String sql, final String[] bindArgs)
    {
        trace();
        Objects.requireNonNull(sql);
        final Cursor cursor = mSQLOpenHelper.rawQuery(sql, bindArgs);
        return new BaseFuture<>(cursor);
    }

    /**
     * Constructor. This should not be called by the user but rather the static method open.
     * @param sqlOpenHelper SQLOpenHelper to assign this openHelper to
     * @param databaseName The name of the database.
     */
    private Database(
            final ISQLOpenHelper sqlOpenHelper,
            final String databaseName) throws IllegalArgumentException
    {
        trace();
        Objects.requireNonNull(sqlOpenHelper);
        mDatabaseName = databaseName;
        mSQLOpenHelper = sqlOpenHelper;
    }

    private void markTransactionComplete()
    {
        mMainTransaction = null;
    }

    @Override
    public IDatabaseFuture<String> getDatabaseName()
    {
        return new BaseFuture<>(mDatabaseName);
    }

    private ITransaction mMainTransaction;
    private final String mDatabaseName;
    private final ISQLOpenHelper mSQLOpenHelper;
}
