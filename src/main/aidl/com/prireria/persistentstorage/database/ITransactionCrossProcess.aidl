package com.prireria.persistentstorage.database;

// Cross-process counterpart of the storage library; the callers only pass its binder.
interface ITransactionCrossProcess {
}
