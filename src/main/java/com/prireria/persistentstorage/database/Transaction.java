/*
 * Wraps an ISQLOpenHelper in a database transaction that opens as soon as the object is built and
 * is ended only by commit or rollback, after which the optional callback is told. Every operation
 * runs at once on the helper and returns its result in an already-completed BaseFuture, so a
 * caller never waits. The insert, replace and update methods share one check-and-pack step that
 * turns parallel column and value arrays into ContentValues.
 */
package com.prireria.persistentstorage.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.Objects;

import app.tracing.Loggable;

public class Transaction implements ITransaction, Loggable {

    /**
     * Shared with every nested Transaction made by beginTransaction, so all of them act on the
     * same helper.
     */
    private final ISQLOpenHelper mSQLOpenHelper;
    /**
     * May be null, as it is for nested transactions; commit and rollback test it before calling
     * it.
     */
    private final TransactionCompleteCallback mCallback;

    interface TransactionCompleteCallback {
        void transactionComplete();
    }

    public Transaction(final ISQLOpenHelper sqlOpenHelper, final TransactionCompleteCallback callback) {
        trace();
        mSQLOpenHelper = Objects.requireNonNull(sqlOpenHelper);
        mCallback = callback;
        // The transaction is begun only after both fields are set, so a null helper fails in
        // requireNonNull before any transaction is opened.
        mSQLOpenHelper.beginTransaction();
    }

    @Override
    public IDatabaseFuture<ITransaction> beginTransaction(){
        trace();
        //Technically, a transaction is already active in our wrapper.
        return new BaseFuture<>(new Transaction(mSQLOpenHelper, null));
    }

    @Override
    public void commit() {
        trace();
        // Marking success before endTransaction is the only step that separates commit from
        // rollback.
        mSQLOpenHelper.setTransactionSuccessful();
        mSQLOpenHelper.endTransaction();
        if (mCallback != null) mCallback.transactionComplete();
    }

    @Override
    public IDatabaseFuture<Integer> delete(final String tableName, final String whereClause, final String[] whereArgs) {
        trace();
        Objects.requireNonNull(tableName);
        return new BaseFuture<>(mSQLOpenHelper.delete(tableName, whereClause, whereArgs));
    }

    @Override
    public IDatabaseFuture<Boolean> execute(final String query) {
        trace();
        Objects.requireNonNull(query);
        boolean success;
        try {
            mSQLOpenHelper.execSQL(query);
            success = true;
        } catch (Exception e) {
            error(e);
            success = false;
        }
        return new BaseFuture<>(success);
    }

    @Override
    public IDatabaseFuture<Boolean> executeWithArguments(final String query, final String[] args) {
        trace();
        Objects.requireNonNull(query);
        boolean success;
        try {
            mSQLOpenHelper.execSQLWithArguments(query, args);
            success = true;
        } catch (Exception e) {
            error(e);
            success = false;
        }
        return new BaseFuture<>(success);
    }

    @Override
    public IDatabaseFuture<Long> insert(final String tableName, final String[] columns, final String[] values) {
        trace();
        // All three are required, while the helper's own exceptions from insert are not caught
        // here.
        if (tableName == null || columns == null || values == null) {
            throw new NullPointerException();
        }
        // Columns and values pair by index: {"name","age"} with {"Ann","7"} stores name=Ann and
        // age=7, so arrays of different length are rejected.
        if (columns.length != values.length) {
            throw new IllegalArgumentException();
        }

        ContentValues cv = new ContentValues();
        for (int index = 0; index < values.length; ++index) {
            String column = columns[index];
            String value = values[index];
            // ContentValues keys by column name, so a column named twice keeps only its last
            // value.
            cv.put(column, value);
        }

        // No null-column hack is given; the helper's row id is returned unchanged.
        long newRowID = mSQLOpenHelper.insert(tableName, null, cv);
        return new BaseFuture<>(newRowID);
    }

    @Override
    public IDatabaseFuture<Cursor> rawQuery(final String query, final String[] selectionArgs) {
        trace();
        Objects.requireNonNull(query);
        return new BaseFuture<>(mSQLOpenHelper.rawQuery(query, selectionArgs));
    }

    @Override
    public IDatabaseFuture<Long> replace(final String tableName, final String[] columns, final String[] values) {
        trace();
        if (tableName == null || columns == null || values == null) {
            throw new NullPointerException();
        }
        if (columns.length != values.length) {
            throw new IllegalArgumentException();
        }

        ContentValues cv = new ContentValues();
        for (int index = 0; index < values.length; ++index) {
            String column = columns[index];
            String value = values[index];
            cv.put(column, value);
        }

        // The same packing as insert, handed to the helper's replace instead.
        long newRowID = mSQLOpenHelper.replace(tableName, cv);
        return new BaseFuture<>(newRowID);
    }

    @Override
    public void rollback() {
        trace();
        // Ends without setTransactionSuccessful, unlike commit, and then notifies the callback the
        // same way.
        mSQLOpenHelper.endTransaction();
        if (mCallback != null) mCallback.transactionComplete();
    }

    @Override
    public IDatabaseFuture<Integer> update(final String tableName, final String[] columns, final String[] values, final String whereClause, final String[] whereArgs) {
        trace();
        if (tableName == null || columns == null || values == null) {
            throw new NullPointerException();
        }
        if (columns.length != values.length) {
            throw new IllegalArgumentException();
        }
        // Build up the values to update
        ContentValues cv = new ContentValues();
        for (int index = 0; index < values.length; ++index) {
            String column = columns[index];
            String value = values[index];
            cv.put(column, value);
        }
        // The where clause and its arguments pass through unchecked; the helper's count of changed
        // rows becomes the future's value.
        int count = mSQLOpenHelper.update(tableName, cv, whereClause, whereArgs);
        return new BaseFuture<>(count);
    }
}
