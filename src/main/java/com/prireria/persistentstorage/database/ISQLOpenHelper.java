package com.prireria.persistentstorage.database;

import android.content.ContentValues;
import android.database.Cursor;

/**
 * An interface that represents Android.Database.SQLiteOpenHelper and Android.Database.SQLiteDatabase.
 * There is some minor editing of the API to allow the public to override transaction using
 * Database and Transaction classes.
 */
public interface ISQLOpenHelper
{

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#beginTransaction()}
     */
    void beginTransaction();

    /**
     * See {@link android.database.sqlite.SQLiteOpenHelper#close()}
     */
    void close();

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#delete(String, String, String[])}
     */
    int delete(String table, String whereClause, String[] whereArgs);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#endTransaction()}
     */
    void endTransaction();

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#execSQL(String)}
     */
    void execSQL(String sql);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#execSQL(String, Object[])}
     */
    void execSQLWithArguments(String sql, String[] bindArgs);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#getPath()}
     */
    String getPath();

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#getVersion()}
     */
    int getVersion();

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#insert(String, String, ContentValues)}
     */
    long insert(String table, String nullColumnHack, ContentValues values);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#rawQuery(String, String[])}
     */
    Cursor rawQuery(String sql, String[] bindArgs);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#replace(String, String, ContentValues)}
     */
    long replace(String table, ContentValues values);

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#setTransactionSuccessful()}
     */
    void setTransactionSuccessful();

    /**
     * See {@link android.database.sqlite.SQLiteDatabase#update(String, ContentValues, String, String[])}
     */
    int update(String table, ContentValues values, String whereClause, String[] whereArgs);

}
