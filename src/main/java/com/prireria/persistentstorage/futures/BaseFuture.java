/*
 * A future that is already complete when built: it keeps the value passed to the constructor and
 * returns it from both get methods without waiting, reports itself done and never cancelled.
 */
package com.prireria.persistentstorage.futures;

import com.prireria.persistentstorage.database.IDatabaseFuture;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.tracing.Loggable;

public class BaseFuture<V> implements IDatabaseFuture<V>, Loggable {

    private IResolveListener<V> mListener;
    private final V mValue;

    public BaseFuture(final V value) {
        mValue = value;
    }

    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        trace();
        // With nothing pending there is nothing to cancel, so every cancel call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public V get() {
        trace();
        return mValue;
    }

    @Override
    public void setReadyListener(final IResolveListener<V> listener) {
        trace();
        mListener = Objects.requireNonNull(listener);
        // The listener is called at once, on the caller's thread, before setReadyListener returns.
        listener.onCompleted(this);
    }

    @Override
    public V get(final long timeout, final TimeUnit unit) {
        trace();
        // The timeout has no effect; only the unit is checked for null.
        Objects.requireNonNull(unit);
        return mValue;
    }

    @Override
    public boolean isCancelled() {
        trace();
        return false;
    }

    @Override
    public boolean isDone() {
        trace();
        return true;
    }
}
