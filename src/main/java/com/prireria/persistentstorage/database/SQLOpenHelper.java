/*
 * Builds and migrates a database from a versioning file that the constructor reads once, and
 * passes reads and writes straight to the database. Each schema callback of the framework runs one
 * list of SQL from that file. Every data method goes through getWritableDatabase, so the first
 * call may open the database and trigger those callbacks. Transactions must follow the begin,
 * set-successful, end order on that one database.
 */
package com.prireria.persistentstorage.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.gson.Gson;
import com.prireria.persistentstorage.database.versioning.DatabaseVersioning;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Opens a named database whose schema comes from its versioning file, the resource
 * "versioning/&lt;database name&gt;.json": its create scripts build a new database, and its upgrade
 * and downgrade queries move an existing one between versions.
 */
public class SQLOpenHelper extends SQLiteOpenHelper implements ISQLOpenHelper
{
    public SQLOpenHelper(
            final Context context,
            final String databaseName,
            final SQLiteDatabase.CursorFactory factory,
            final int databaseVersion)
    {
        super(context, databaseName, factory, databaseVersion);
        // A missing versioning file throws IllegalArgumentException here, so the helper cannot be
        // built without one.
        mVersioning = readVersioning(databaseName);
        // Kept because the framework's onCreate does not receive the target version.
        mVersion = databaseVersion;
    }

    private static DatabaseVersioning readVersioning(final String databaseName)
    {
        final String path = "versioning/" + databaseName + ".json";
        // The path is looked up from the root of the class path, so a name such as launcher reads
        // versioning/launcher.json.
        try (InputStream stream = SQLOpenHelper.class.getClassLoader().getResourceAsStream(path))
        {
            if (stream == null)
            {
                throw new IllegalArgumentException("No versioning file " + path);
            }
            try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8))
            {
                return new Gson().fromJson(reader, DatabaseVersioning.class);
            }
        }
        catch (final IOException e)
        {
            throw new IllegalArgumentException("Unreadable versioning file " + path, e);
        }
    }

    /**
     * Runs the queries in list order. A failing query throws and the rest do not run; inside the
     * framework's schema callbacks, that rolls the whole step back.
     */
    private static void run(final SQLiteDatabase db, final List<String> queries)
    {
        for (String query : queries)
        {
            db.execSQL(query);
        }
    }

    @Override
    public void onCreate(final SQLiteDatabase db)
    {
        run(db, mVersioning.getCreateQueries());
        // A new database starts at the file's create version and is then brought up to the
        // requested one: create version 1 with requested version 3 also runs getUpgradesFor(1, 3).
        run(db, mVersioning.getUpgradesFor(mVersioning.getCreateVersionNumber(), mVersion));
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        run(db, mVersioning.getUpgradesFor(oldVersion, newVersion));
    }

    @Override
    public void onDowngrade(final SQLiteDatabase db, final int oldVersion, final int newVersion)
    {
        // This override is needed because the framework's default downgrade throws instead of
        // running queries.
        run(db, mVersioning.getDowngradesFor(oldVersion, newVersion));
    }

    @Override
    public void beginTransaction()
    {
        getWritableDatabase().beginTransaction();
    }

    @Override
    public int delete(final String table, final String whereClause, final String[] whereArgs)
    {
        return getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    @Override
    public void endTransaction()
    {
        getWritableDatabase().endTransaction();
    }

    @Override
    public void execSQL(final String sql)
    {
        getWritableDatabase().execSQL(sql);
    }

    @Override
    public void execSQLWithArguments(final String sql, final String[] bindArgs)
    {
        getWritableDatabase().execSQL(sql, bindArgs);
    }

    @Override
    public String getPath()
    {
        return getWritableDatabase().getPath();
    }

    @Override
    public int getVersion()
    {
        return getWritableDatabase().getVersion();
    }

    @Override
    public long insert(final String table, final String nullColumnHack, final ContentValues values)
    {
        return getWritableDatabase().insert(table, nullColumnHack, values);
    }

    @Override
    public Cursor rawQuery(final String sql, final String[] bindArgs)
    {
        // The caller owns the returned cursor and must close it.
        return getWritableDatabase().rawQuery(sql, bindArgs);
    }

    @Override
    public long replace(final String table, final ContentValues values)
    {
        // Passes no null-column hack; replace reports a failure by returning -1.
        return getWritableDatabase().replace(table, null, values);
    }

    @Override
    public void setTransactionSuccessful()
    {
        getWritableDatabase().setTransactionSuccessful();
    }

    @Override
    public int update(final String table, final ContentValues values, final String whereClause, final String[] whereArgs)
    {
        return getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    private final DatabaseVersioning mVersioning;
    private final int mVersion;
}
