package com.prireria.persistentstorage.futures;

import com.prireria.persistentstorage.database.IDatabaseFuture;

/**
 * Told when a database future holds its value.
 * @param <V> The type of value the future holds
 */
public interface IResolveListener<V>
{
    void onCompleted(IDatabaseFuture<V> future);
}
