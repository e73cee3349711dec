/*
 * Each put or remove returns the editor, so changes can be chained, and either commit or rollback
 * ends them and returns a future Boolean.
 */
package com.prireria.persistentstorage.sharedpreferences;

import com.prireria.persistentstorage.database.IDatabaseFuture;

/**
 * Changes to the Preferences, kept in one transaction until commit or rollback.
 */
public interface ISharedPreferencesEditor
{
    IDatabaseFuture<Boolean> commit();

    ISharedPreferencesEditor putBoolean(String key, Boolean value);

    ISharedPreferencesEditor putDouble(String key, Double value);

    ISharedPreferencesEditor putFloat(String key, Float value);

    ISharedPreferencesEditor putInteger(String key, Integer value);

    ISharedPreferencesEditor putString(String key, String value);

    ISharedPreferencesEditor remove(String key);

    IDatabaseFuture<Boolean> rollback();
}
