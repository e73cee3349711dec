/*
 * Defines a cross-process future whose result is an ITransactionCrossProcess binder, together with
 * the Binder plumbing that carries its calls between processes. A caller turns an IBinder into
 * this interface with Stub.asInterface. It gets the local object when the binder lives in the same
 * process, or a Proxy otherwise. Each Proxy method writes the interface token and its arguments
 * into a Parcel, sends it with a numeric code, and reads the reply. On the receiving side,
 * Stub.onTransact decodes the same code and arguments and calls the real implementation. The codes
 * and argument order on both sides must stay in step.
 */
package com.prireria.persistentstorage.futures;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prireria.persistentstorage.database.ITransactionCrossProcess;

public interface ITransactionCrossProcessFuture
        extends IInterface
{
    /**
     * Crosses the process boundary as an int (1 for true, 0 for false), and the result comes back
     * the same way.
     */
    boolean cancel(boolean mayInterruptIfRunning)
            throws RemoteException;

    ITransactionCrossProcess get()
            throws RemoteException;

    /**
     * The timeout travels as a single long and is passed to the implementation unchanged; this
     * interface does not convert its unit.
     */
    ITransactionCrossProcess getWithTimeout(long timeout)
            throws RemoteException;

    boolean isCancelled()
            throws RemoteException;

    boolean isDone()
            throws RemoteException;

    /**
     * The listener is sent as a binder, or as null when no listener is given; the receiving side
     * rewraps it with IReadyListener.Stub.asInterface.
     */
    void setReadyListener(IReadyListener listener)
            throws RemoteException;

    /**
     * No-op implementation: every query answers false or null, setReadyListener does nothing, and
     * asBinder returns null, so it cannot be sent through Binder itself.
     */
    class Default
            implements ITransactionCrossProcessFuture
    {
        @Override
        public IBinder asBinder()
        {
            return null;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning)
        {
            return false;
        }

        @Override
        public ITransactionCrossProcess get()
        {
            return null;
        }

        @Override
        public ITransactionCrossProcess getWithTimeout(long timeout)
        {
            return null;
        }

        @Override
        public boolean isCancelled()
        {
            return false;
        }

        @Override
        public boolean isDone()
        {
            return false;
        }

        @Override
        public void setReadyListener(IReadyListener listener)
        {
        }
    }

    /**
     * Base class for the process that owns the real future; subclasses supply the methods and this
     * class turns incoming transactions into calls on them.
     */
    abstract class Stub
            extends Binder
            implements ITransactionCrossProcessFuture
    {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface in
         * onTransact, so both processes must use the identical string.
         */
        private static final String DESCRIPTOR = "com.prireria.persistentstorage.futures.ITransactionCrossProcessFuture";
        /**
         * Transaction codes; Proxy uses the same values as literals (1 to 6), so changing one here
         * without changing the matching Proxy call breaks that method.
         */
        static final int TRANSACTION_cancel = 1;
        static final int TRANSACTION_get = 4;
        static final int TRANSACTION_getWithTimeout = 5;
        static final int TRANSACTION_isCancelled = 2;
        static final int TRANSACTION_isDone = 3;
        static final int TRANSACTION_setReadyListener = 6;

        public Stub()
        {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in asInterface
            // can return it directly for same-process callers.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder, the local object when the binder was created in this
         * process, and otherwise a new Proxy that forwards every call through transact.
         */
        public static ITransactionCrossProcessFuture asInterface(IBinder iBinder)
        {
            if (iBinder == null)
            {
                return null;
            }
            IInterface iInterface = iBinder.queryLocalInterface(DESCRIPTOR);
            if (iInterface != null && iInterface instanceof ITransactionCrossProcessFuture)
            {
                return (ITransactionCrossProcessFuture) iInterface;
            }
            return new Proxy(iBinder);
        }

        /**
         * Installs a process-wide fallback used by Proxy when transact returns false; passing null
         * returns false and stores nothing, and a second install throws IllegalStateException.
         */
        public static boolean setDefaultImpl(ITransactionCrossProcessFuture defaultImpl)
        {
            if (Proxy.sDefaultImpl == null)
            {
                if (defaultImpl != null)
                {
                    Proxy.sDefaultImpl = defaultImpl;
                    return true;
                }
            }
            else
            {
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            return false;
        }

        @Override
        public IBinder asBinder()
        {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            // This one code is answered with just the descriptor string, before any interface
            // check; every other code goes through the switch.
            if (code != 1598968902)
            {
                boolean boolResult;
                switch (code)
                {
                    case 1:
                        data.enforceInterface(DESCRIPTOR);
                        // Any non-zero int means true, matching the 1/0 that Proxy.cancel writes.
                        boolean boolParamMayInterruptIfRunning = data.readInt() != 0;
                        boolResult = this.cancel(boolParamMayInterruptIfRunning);
                        reply.writeNoException();
                        reply.writeInt(boolResult ? 1 : 0);
                        return true;
                    case 2:
                        data.enforceInterface(DESCRIPTOR);
                        boolResult = this.isCancelled();
                        reply.writeNoException();
                        reply.writeInt(boolResult ? 1 : 0);
                        return true;
                    case 3:
                        data.enforceInterface(DESCRIPTOR);
                        boolResult = this.isDone();
                        reply.writeNoException();
                        reply.writeInt(boolResult ? 1 : 0);
                        return true;
                    case 4:
                        data.enforceInterface(DESCRIPTOR);
                        ITransactionCrossProcess iTransactionCrossProcessResult = this.get();
                        reply.writeNoException();
                        // A null result is written as a null binder, which the Proxy's asInterface
                        // then turns back into null.
                        reply.writeStrongBinder(iTransactionCrossProcessResult != null ? iTransactionCrossProcessResult.asBinder() : null);
                        return true;
                    // TRANSACTION_cancel + 4 is 5 (getWithTimeout) and TRANSACTION_cancel + 5 is 6
                    // (setReadyListener), so these labels depend on TRANSACTION_cancel staying 1.
                    case TRANSACTION_cancel + 4:
                        data.enforceInterface(DESCRIPTOR);
                        long longParamTimeout = data.readLong();
                        iTransactionCrossProcessResult = this.getWithTimeout(longParamTimeout);
                        reply.writeNoException();
                        reply.writeStrongBinder(iTransactionCrossProcessResult != null ? iTransactionCrossProcessResult.asBinder() : null);
                        return true;
                    case TRANSACTION_cancel + 5:
                        data.enforceInterface(DESCRIPTOR);
                        // Gives the implementation a usable IReadyListener; for a listener from
                        // another process this is a Proxy, so calls on it cross back to the
                        // caller.
                        IReadyListener interfaceParamListener = IReadyListener.Stub.asInterface(data.readStrongBinder());
                        this.setReadyListener(interfaceParamListener);
                        reply.writeNoException();
                        return true;
                }
                // Codes not handled above are passed to Binder's own handling.
                return super.onTransact(code, data, reply, flags);
            }
            else
            {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        public static ITransactionCrossProcessFuture getDefaultImpl()
        {
            return Proxy.sDefaultImpl;
        }

        private static class Proxy
                implements ITransactionCrossProcessFuture
        {
            /**
             * Shared by all proxies of this interface and set only through Stub.setDefaultImpl.
             */
            public static ITransactionCrossProcessFuture sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder remote)
            {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder()
            {
                return this.mRemote;
            }

            public String getInterfaceDescriptor()
            {
                return DESCRIPTOR;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning)
                    throws RemoteException
            {
                // Both parcels come from the pool and go back in the finally block, including when
                // transact throws or the fallback path returns early.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(mayInterruptIfRunning ? 1 : 0);
                    // The fallback is used only when transact reports the call was not handled and
                    // a default implementation is installed; otherwise the reply is read even if
                    // the call was not handled.
                    if ((!this.mRemote.transact(1, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        return Stub.getDefaultImpl().cancel(mayInterruptIfRunning);
                    }
                    // Rethrows locally any exception the remote side recorded in the reply; it
                    // must come before reading the result, because writeNoException put a header
                    // first.
                    reply.readException();
                    boolean boolResult = reply.readInt() != 0;
                    return boolResult;
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ITransactionCrossProcess get()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((!this.mRemote.transact(4, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        return Stub.getDefaultImpl().get();
                    }
                    reply.readException();
                    // Turns the returned binder back into an ITransactionCrossProcess, giving a
                    // local object or a Proxy, or null if the remote side returned null.
                    ITransactionCrossProcess iTransactionListenerCrossProcessResult = ITransactionCrossProcess.Stub.asInterface(reply.readStrongBinder());
                    return iTransactionListenerCrossProcessResult;
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public ITransactionCrossProcess getWithTimeout(long timeout)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Written right after the token, in the order Stub reads it with readLong.
                    data.writeLong(timeout);
                    if ((!this.mRemote.transact(5, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        return Stub.getDefaultImpl().getWithTimeout(timeout);
                    }
                    reply.readException();
                    ITransactionCrossProcess iTransactionListenerCrossProcessResult = ITransactionCrossProcess.Stub.asInterface(reply.readStrongBinder());
                    return iTransactionListenerCrossProcessResult;
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isCancelled()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((!this.mRemote.transact(2, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        return Stub.getDefaultImpl().isCancelled();
                    }
                    reply.readException();
                    boolean boolResult = reply.readInt() != 0;
                    return boolResult;
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isDone()
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if ((!this.mRemote.transact(3, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        return Stub.getDefaultImpl().isDone();
                    }
                    reply.readException();
                    boolean boolResult = reply.readInt() != 0;
                    return boolResult;
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setReadyListener(IReadyListener listener)
                    throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than failing locally.
                    data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    if ((!this.mRemote.transact(6, data, reply, 0))
                            && (Stub.getDefaultImpl() != null))
                    {
                        Stub.getDefaultImpl().setReadyListener(listener);
                        return;
                    }
                    // No return value is read, but this still surfaces any exception thrown by the
                    // remote setReadyListener.
                    reply.readException();
                } finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
