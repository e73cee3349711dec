/*
 * Provides a shared lookup for typed preference values. It runs a parameterised query on the
 * preferences table and lets each implementing type turn the first matching row into its own value
 * through getItemFromCursor. The query result is waited for inside getValue. The value, or the
 * caller's default, is then wrapped in a BaseFuture.
 */
package com.prireria.persistentstorage.sharedpreferences;

import android.database.Cursor;

import com.prireria.persistentstorage.database.IDatabaseFuture;
import com.prireria.persistentstorage.database.IQueryable;
import com.prireria.persistentstorage.futures.BaseFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import app.tracing.Loggable;

/**
 * Functions that are shared by all the data types.
 */
public interface IDataHelper<T> extends Loggable
{
    /**
     * Returns defValue when queryable is null, when no row matches, when getItemFromCursor returns
     * null, or when waiting on the query fails; for example, a key with no row gives a count of 0,
     * so defValue is wrapped.
     */
    default IDatabaseFuture<T> getValue(final String key, final T defValue, final IQueryable queryable)
    {
        trace();
        Future<Cursor> queryFuture = null;

        final String[] values = {key};

        if (null != queryable)
        {
            // The key is bound as a parameter rather than joined into the SQL text.
            queryFuture = queryable.rawQuery("select value from preferences where key=?", values);
        }

        //************************************************************
        // Using any stored value?
        //************************************************************
        Cursor cursor = null;
        T returnValue = null;
        try
        {
            if (null != queryFuture && null != queryFuture.get())
            {
                // Is there anything that matches?
                if (0 < queryFuture.get().getCount())
                {
                    // Only the first matching row is read, so with duplicate keys the others are
                    // ignored.
                    cursor = queryFuture.get();
                    cursor.moveToFirst();
                    returnValue = getItemFromCursor(cursor);
                }
                // The cursor is closed whenever the query produced one, matched or not, after any
                // value has been read out of it.
                queryFuture.get().close();
            }
        }
        catch (InterruptedException | ExecutionException e)
        {
            // The error is logged and not rethrown, so the caller still receives a future holding
            // defValue.
            error(e);
        }

        //************************************************************
        // Use the value from the table, or return the default value?
        //************************************************************
        return new BaseFuture<>((null != returnValue) ? returnValue : defValue);
    }

    /**
     * Reads this type's value from the cursor's current row; returning null makes getValue fall
     * back to the default.
     */
    T getItemFromCursor(Cursor cursor);
}
