/*
 * Defines a binder interface for a factory that hands out shared-preferences futures across
 * process boundaries, given a name alone, a name with a transaction, or a name with a transaction
 * future. Stub.asInterface gives callers the local Stub when the binder is in the same process and
 * a Proxy otherwise. Proxy methods write the descriptor, the name and, where present, the
 * transaction argument as a binder, then rebuild the returned future from the reply binder.
 * Stub.onTransact unpacks the same fields in the same order, turns incoming transaction binders
 * back into interfaces, and calls the methods a subclass supplies. A static default
 * implementation, which can be installed only once, handles calls whose transaction the remote
 * side reports as not handled.
 */
package com.prireria.persistentstorage.sharedpreferences;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prireria.persistentstorage.database.ITransactionCrossProcess;
import com.prireria.persistentstorage.futures.ISharedPreferencesCrossProcessFuture;
import com.prireria.persistentstorage.futures.ITransactionCrossProcessFuture;

/**
 * A factory interface (cross-process version) for creating ISharedPreferences instances.
 */
public interface ISharedPreferencesFactoryCrossProcess extends IInterface
{
    /**
     * Each method returns a future binder rather than a finished preferences object, so the caller
     * gets the preferences through that future.
     */
    public ISharedPreferencesCrossProcessFuture get(String name) throws RemoteException;
    public ISharedPreferencesCrossProcessFuture getWithTransactionFuture(String name, ITransactionCrossProcessFuture transactionFuture) throws RemoteException;
    /**
     * Transaction arguments are sent as binders, so the receiving side works on the caller's
     * transaction object through a handle rather than a copy.
     */
    public ISharedPreferencesCrossProcessFuture getWithTransaction(String name, ITransactionCrossProcess transaction) throws RemoteException;

    /** Default implementation that returns null from every call. */
    public static class Default implements ISharedPreferencesFactoryCrossProcess
    {
        /** {@inheritDoc} */
        @Override
        public IBinder asBinder()
        {
            // A Default instance returned by a Stub method reaches the caller as null, because its
            // binder is null.
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesCrossProcessFuture get(String name)
        {
            // Every Default factory method ignores its name and transaction arguments and returns
            // null, so a Proxy that falls back here gives the caller no future.
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesCrossProcessFuture getWithTransactionFuture(String name, ITransactionCrossProcessFuture transactionFuture)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesCrossProcessFuture getWithTransaction(String name, ITransactionCrossProcess transaction)
        {
            return null;
        }
    }

    /**
     * This is the receiving side: a subclass supplies get, getWithTransaction and
     * getWithTransactionFuture, and Stub maps incoming codes onto them.
     */
    public abstract static class Stub extends Binder implements ISharedPreferencesFactoryCrossProcess {
        private static final String DESCRIPTOR = "com.prireria.persistentstorage.sharedpreferences.ISharedPreferencesFactoryCrossProcess";
        /**
         * getWithTransaction is offset 1 and getWithTransactionFuture is offset 2, which differs
         * from their declaration order above. Only these constants decide the mapping, and both
         * sides use them.
         */
        static final int TRANSACTION_get = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_getWithTransaction = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_getWithTransactionFuture = (IBinder.FIRST_CALL_TRANSACTION + 2);

        /** Constructs the stub object. */
        public Stub()
        {
            // Registering under DESCRIPTOR lets asInterface hand callers in the same process this
            // object directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder into an ISharedPreferencesFactoryCrossProcess.
         *
         * @param obj the binder to cast.
         *
         * @return the interface object corresponding to the binder, null if the binder is null.
         */
        public static ISharedPreferencesFactoryCrossProcess asInterface(IBinder obj)
        {
            if ((obj == null)) {
                return null;
            }
            // A match means the factory lives in this process, so calls on it involve no Parcel
            // work at all.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISharedPreferencesFactoryCrossProcess))) {
                return ((ISharedPreferencesFactoryCrossProcess) iin);
            }
            // Any other binder is wrapped in a new Proxy, which sends each call as a transaction.
            return new Proxy(obj);
        }

        /**
         * Initializes the default implementation.
         *
         * @param impl default implementation.
         *
         * @return true if the interface's was set; otherwise, false.
         */
        public static boolean setDefaultImpl(ISharedPreferencesFactoryCrossProcess impl)
        {
            // Only one user of this interface can use this function at a time. This is a
            // heuristic to detect if two different users in the same process use this
            // function.
            if (Proxy.sDefaultImpl != null) {
                // Once any default is installed, every later call throws, including one that
                // passes null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            // A null impl with no default set is ignored, and the method returns false.
            return false;
        }

        /** {@inheritDoc} */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Each case reads fields in the order the Proxy wrote them: the name string first,
            // then the transaction binder if there is one.
            switch (code) {
                case TRANSACTION_get:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ISharedPreferencesCrossProcessFuture _result = this.get(_arg0);
                    reply.writeNoException();
                    // The future goes back as a binder, or as a null binder when the method
                    // returned null.
                    reply.writeStrongBinder(((_result != null) ? _result.asBinder() : null));
                    return true;

                case TRANSACTION_getWithTransaction:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0_ = data.readString();
                    // The incoming binder is turned back into a transaction interface. A null
                    // binder gives a null transaction, which is passed on unchanged.
                    ITransactionCrossProcess _arg1 = ITransactionCrossProcess.Stub.asInterface(data.readStrongBinder());
                    ISharedPreferencesCrossProcessFuture _result_ = this.getWithTransaction(_arg0_, _arg1);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result_ != null) ? _result_.asBinder() : null));
                    return true;

                case TRANSACTION_getWithTransactionFuture:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0__ = data.readString();
                    // A future binder is unpacked the same way, but through
                    // ITransactionCrossProcessFuture.Stub.
                    ITransactionCrossProcessFuture _arg1_ = ITransactionCrossProcessFuture.Stub.asInterface(data.readStrongBinder());
                    ISharedPreferencesCrossProcessFuture _result__ = this.getWithTransactionFuture(_arg0__, _arg1_);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result__ != null) ? _result__.asBinder() : null));
                    return true;

                // This answers the system descriptor query without checking a token.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                default:
                    // Unlisted codes fall through to Binder.onTransact, which returns false for
                    // codes it does not know.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Gets the default implementation.
         *
         * @return default implementation.
         */
        public static ISharedPreferencesFactoryCrossProcess getDefaultImpl()
        {
            // The default is shared by every factory proxy in the process through the static field
            // in Proxy.
            return Proxy.sDefaultImpl;
        }

        /** {@inheritDoc} */
        @Override
        public IBinder asBinder()
        {
            return this;
        }

        /**
         * Implementation of the factory interface (cross-process version) for creating
         * ISharedPreferences instances.
         */
        private static class Proxy implements ISharedPreferencesFactoryCrossProcess {
            // Default implementation of a given interface
            public static ISharedPreferencesFactoryCrossProcess sDefaultImpl;
            /**
             * This is the only per-proxy state: the remote binder that every call is sent through.
             */
            private IBinder mRemote;

            /**
             * Constructs the proxy object.
             *
             * @param remote reference to the binder object represented by this proxy object.
             */
            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            /** {@inheritDoc} */
            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            /**
             * Gets the class's interface descriptor.
             *
             * @return class's interface descriptor.
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesCrossProcessFuture get(String name) throws RemoteException
            {
                // The parcels are pooled and recycled in the finally block, whether the call
                // returns normally, falls back to the default, or throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesCrossProcessFuture _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // This is a blocking two-way call; a flags value of 0 means the reply is
                    // awaited.
                    boolean _status = this.mRemote.transact(ISharedPreferencesFactoryCrossProcess.Stub.TRANSACTION_get, _data, _reply, 0);
                    // Only a false status with a default installed reroutes the call to the
                    // default, using the same name.
                    if ((!_status
                            && (ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl().get(name);
                    }
                    // Remote exceptions are rethrown here, before the future binder is read.
                    _reply.readException();
                    _result = ISharedPreferencesCrossProcessFuture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesCrossProcessFuture getWithTransactionFuture(String name, ITransactionCrossProcessFuture transactionFuture) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesCrossProcessFuture _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    // A null future argument is sent as a null binder, which the Stub turns back
                    // into null.
                    _data.writeStrongBinder(((transactionFuture != null) ? transactionFuture.asBinder() : null));
                    // This uses offset 2, matching the getWithTransactionFuture case in
                    // onTransact.
                    boolean _status = this.mRemote.transact(ISharedPreferencesFactoryCrossProcess.Stub.TRANSACTION_getWithTransactionFuture, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl().getWithTransactionFuture(name, transactionFuture);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesCrossProcessFuture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesCrossProcessFuture getWithTransaction(String name, ITransactionCrossProcess transaction) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesCrossProcessFuture _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(name);
                    _data.writeStrongBinder(((transaction != null) ?
                            transaction.asBinder() : null));
                    // This uses offset 1, matching the getWithTransaction case in onTransact.
                    boolean _status = this.mRemote.transact(ISharedPreferencesFactoryCrossProcess.Stub.TRANSACTION_getWithTransaction, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesFactoryCrossProcess.Stub.getDefaultImpl().getWithTransaction(name, transaction);
                    }
                    _reply.readException();
                    // asInterface yields the local future object, a new Proxy for a remote one, or
                    // null for a null binder.
                    _result = ISharedPreferencesCrossProcessFuture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
