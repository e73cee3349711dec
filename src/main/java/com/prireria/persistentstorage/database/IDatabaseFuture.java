package com.prireria.persistentstorage.database;

import com.prireria.persistentstorage.futures.IResolveListener;

import java.util.concurrent.Future;

/**
 * Database Futures are an asynchronous way to retrieve database results. There are two ways
 * to accomplish this. First is through get and second through a callback through a ReadyListener.
 * @param <V> The type of value to hold
 */
public interface IDatabaseFuture<V> extends Future<V>
{
	/**
	 * Set a callback function to retrieve the database result.
	 * @param listener ReadyListener to be called once the future is ready.
	 */
	void setReadyListener(IResolveListener<V> listener);
}
