/*
 * Defines a boolean-valued future that can be called across processes through Android Binder. A
 * caller gets an IBooleanFuture from asInterface: the object itself when the binder lives in the
 * same process, otherwise a Proxy that writes each call into a Parcel with a transaction code and
 * sends it. On the serving side Stub.onTransact reads that code, checks the interface token, calls
 * the matching method on the concrete subclass and writes the result back. Proxy and Stub must
 * agree on the codes, the token and the order in which arguments and results are written.
 */
package com.prireria.persistentstorage.futures;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Every method may throw RemoteException, since a Proxy call can fail in transport.
 */
public interface IBooleanFuture extends IInterface
{
    boolean cancel(final boolean mayInterruptIfRunning) throws RemoteException;
    boolean isCancelled() throws RemoteException;

    boolean isDone() throws RemoteException;
    boolean get() throws RemoteException;
    /**
     * The timeout is a plain long with no unit argument.
     */
    boolean getWithTimeout(final long timeout) throws RemoteException;

    /**
     * The listener is itself a Binder interface, so it travels as a strong binder and can be
     * called back across processes.
     */
    void setReadyListener(final IReadyListener runListener) throws RemoteException;

    /** Default implementation for IBooleanFuture. */
    public static class Default implements IBooleanFuture
    {
        @Override
        public boolean isCancelled()
        {
            // Each Default method answers false or does nothing, and asBinder gives null; Proxy
            // uses a registered instance of such a class when a transaction is not handled.
            return false;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning)
        {
            return false;
        }

        @Override
        public boolean isDone()
        {
            return false;
        }

        @Override
        public boolean get()
        {
            return false;
        }

        @Override
        public boolean getWithTimeout(long timeout)
        {
            return false;
        }

        @Override
        public void setReadyListener(IReadyListener runListener)
        {

        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends Binder implements IBooleanFuture
    {
        /**
         * Written first in every request and checked by enforceInterface; it is also the key under
         * which attachInterface registers the local object.
         */
        private static final String DESCRIPTOR = "com.prireria.persistentstorage.futures.IBooleanFuture";

        /** Construct the stub at attach it to the interface. */
        public Stub()
        {
            // Registers this object under DESCRIPTOR so that asInterface, given this binder in the
            // same process, returns it directly instead of a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /** Cast an IBinder object into an com.prireria.persistentstorage.futures.IBooleanFuture interface,
         generating a proxy if needed. */
        public static IBooleanFuture asInterface(android.os.IBinder obj)
        {
            // A null binder gives a null interface, not a Proxy.
            if ((obj == null))
            {
                return null;
            }
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(DESCRIPTOR);
            // A local match skips marshalling altogether, and the instanceof test ensures the
            // registered object really has this type before the cast.
            if (((iin != null) && (iin instanceof IBooleanFuture)))
            {
                return ((IBooleanFuture) iin);
            }
            // Any other binder is treated as remote and wrapped so each call goes through
            // transact.
            return new IBooleanFuture.Stub.Proxy(obj);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public android.os.IBinder asBinder()
        {
            return this;
        }

        /**
         * {@inheritDoc}
         *
         * @param code
         * @param data
         * @param reply
         * @param flags
         */
        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws RemoteException
        {
            // Each case matches one TRANSACTION_ constant that Proxy sends for the same method, so
            // changing a constant on one side only would call the wrong method.
            switch (code)
            {
                // The Binder framework's descriptor query is answered with DESCRIPTOR and needs no
                // token check.
                case INTERFACE_TRANSACTION:
                {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                case TRANSACTION_cancel:
                {
                    // A request whose token is not DESCRIPTOR is rejected with an exception before
                    // any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    boolean _arg0;
                    // Booleans cross as ints: Proxy writes 1 for true and 0 for false, and any
                    // non-zero value reads as true.
                    _arg0 = (0 != data.readInt());
                    boolean _result = this.cancel(_arg0);
                    // writeNoException has to come before the result, because Proxy calls
                    // readException before it reads the int.
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_isCancelled:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isCancelled();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_isDone:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isDone();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_get:
                {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.get();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_getWithTimeout:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // The long is read in the same position Proxy wrote it, right after the token.
                    long _arg0 = data.readLong();
                    boolean _result = this.getWithTimeout(_arg0);
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }

                case TRANSACTION_setReadyListener:
                {
                    data.enforceInterface(DESCRIPTOR);
                    // asInterface turns the received binder into the local listener or a Proxy for
                    // it; a null binder gives a null listener.
                    setReadyListener(IReadyListener.Stub.asInterface(data.readStrongBinder()));
                    reply.writeNoException();
                    return true;
                }

                default:
                {
                    // Codes this interface does not define are left to Binder's own onTransact.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /** Local-Proxy implementation. */
        private static class Proxy implements com.prireria.persistentstorage.futures.IBooleanFuture
        {
            /**
             * Process-wide fallback shared by every Proxy when transact returns false; it is set
             * once through setDefaultImpl.
             */
            public static com.prireria.persistentstorage.futures.IBooleanFuture sDefaultImpl;

            /**
             * The binder of the remote Stub; every call goes through its transact.
             */
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote)
            {
                mRemote = remote;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public android.os.IBinder asBinder()
            {
                return mRemote;
            }

            /**
             * {@inheritDoc}
             */
            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            /**
             * {@inheritDoc}
             *
             * @param mayInterruptIfRunning
             */
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException
            {
                // Both Parcels come from a pool and go back through recycle in the finally block,
                // on the fallback return and on exceptions as well.
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;

                try
                {
                    // The token has to go first, before any argument, to pass enforceInterface on
                    // the other side.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(((mayInterruptIfRunning) ? (1) : (0)));
                    // Flags of 0 make a two-way call that blocks until the reply Parcel is filled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cancel, data, reply, 0);

                    // A false status means the remote did not handle the code; a registered
                    // fallback then answers, and with none the reply is read anyway.
                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        return IBooleanFuture.Stub.getDefaultImpl().cancel(mayInterruptIfRunning);
                    }

                    // Rethrows an exception that the Stub side wrote; otherwise it consumes the
                    // no-exception marker so readInt finds the result.
                    reply.readException();
                    // Mirrors Stub's encoding: any non-zero int is true.
                    _result = (0 != reply.readInt());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean isCancelled() throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;

                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Same pattern as cancel, with the token as the only content of the request.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isCancelled, data, reply, 0);

                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        return IBooleanFuture.Stub.getDefaultImpl().isCancelled();
                    }

                    reply.readException();
                    _result = (0 != reply.readInt());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean isDone() throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;

                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_isDone, data, reply, 0);

                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        return IBooleanFuture.Stub.getDefaultImpl().isDone();
                    }

                    reply.readException();
                    _result = (0 != reply.readInt());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public boolean get() throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;

                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_get, data, reply, 0);

                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        return IBooleanFuture.Stub.getDefaultImpl().get();
                    }

                    reply.readException();
                    _result = (0 != reply.readInt());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * {@inheritDoc}
             *
             * @param timeout
             */
            @Override
            public boolean getWithTimeout(long timeout) throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();
                boolean _result;

                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written after the token, in the order Stub reads it.
                    data.writeLong(timeout);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_getWithTimeout, data, reply, 0);

                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        return IBooleanFuture.Stub.getDefaultImpl().getWithTimeout(timeout);
                    }

                    reply.readException();
                    _result = (0 != reply.readInt());
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            /**
             * {@inheritDoc}
             *
             * @param runListener
             */
            @Override
            public void setReadyListener(IReadyListener runListener) throws RemoteException
            {
                android.os.Parcel data = android.os.Parcel.obtain();
                android.os.Parcel reply = android.os.Parcel.obtain();

                try
                {
                    data.writeInterfaceToken(Stub.DESCRIPTOR);
                    // A null listener travels as a null binder, so the Stub side receives null.
                    data.writeStrongBinder(((runListener != null) ? runListener.asBinder() : null));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setReadyListener, data, reply, 0);

                    if (!_status && IBooleanFuture.Stub.getDefaultImpl() != null)
                    {
                        IBooleanFuture.Stub.getDefaultImpl().setReadyListener(runListener);
                        return;
                    }

                    // There is no result to read; this only surfaces an exception written by the
                    // Stub side.
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

        /**
         * Codes start at FIRST_CALL_TRANSACTION, the lowest value for user calls, and each offset
         * fixes which method a request reaches.
         */
        static final int TRANSACTION_cancel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_isCancelled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_isDone = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_get = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_getWithTimeout = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setReadyListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);

        public static boolean setDefaultImpl(com.prireria.persistentstorage.futures.IBooleanFuture impl)
        {
            // Only one user of this interface can use this function
            // at a time. This is a heuristic to detect if two different
            // users in the same process use this function.
            if (Proxy.sDefaultImpl != null) {
                // Once a fallback is set it cannot be replaced; any later call throws, even with
                // null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            // A null argument is refused with false and leaves the fallback unset, so a later call
            // can still set one.
            if (impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static com.prireria.persistentstorage.futures.IBooleanFuture getDefaultImpl()
        {
            // Read by each Proxy method after a transact that returned false.
            return Stub.Proxy.sDefaultImpl;
        }
    }
}
