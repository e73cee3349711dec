package com.prireria.persistentstorage.futures;

// Cross-process counterpart of the storage library; the callers only pass its binder.
interface IReadyListener {
}
