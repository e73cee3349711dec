package com.prireria.persistentstorage.sharedpreferences;

import com.prireria.persistentstorage.database.IDatabaseFuture;

import java.util.Map;

/**
 * Preferences within the application.
 */
public interface ISharedPreferences
{
    /**
     * @param key Item's ID.
     * @return True if the specified key is in the list of items.
     */
    IDatabaseFuture<Boolean> contains(final String key);

    /**
     * @return The editor for the Preferences.
     */
    IDatabaseFuture<ISharedPreferencesEditor> edit();

    /**
     * @return All the items in the Preferences.
     */
    IDatabaseFuture<Map<String, Object>> getAll();

    /**
     * Retrieve the boolean value based on the specified key.
     * @param key Item's ID.
     * @param defValue The default value to be used if the key does not exist.
     * @return The item.
     */
    IDatabaseFuture<Boolean> getBoolean(final String key, final Boolean defValue);

    /**
     * Retrieve the double value based on the specified key.
     * @param key Item's ID.
     * @param defValue The default value to be used if the key does not exist.
     * @return The item.
     */
    IDatabaseFuture<Double> getDouble(final String key, final Double defValue);

    /**
     * Retrieve the float value based on the specified key.
     * @param key Item's ID.
     * @param defValue The default value to be used if the key does not exist.
     * @return The item.
     */
    IDatabaseFuture<Float> getFloat(final String key, final Float defValue);

    /**
     * Retrieve the integer value based on the specified key.
     * @param key Item's ID.
     * @param defValue The default value to be used if the key does not exist.
     * @return The item.
     */
    IDatabaseFuture<Integer> getInteger(final String key, final Integer defValue);

    /**
     * Retrieve the string value based on the specified key.
     * @param key Item's ID.
     * @param defValue The default value to be used if the key does not exist.
     * @return The item.
     */
    IDatabaseFuture<String> getString(final String key, final String defValue);
}
