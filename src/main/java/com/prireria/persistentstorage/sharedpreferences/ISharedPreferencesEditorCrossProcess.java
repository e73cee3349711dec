/*
 * Defines a binder interface for a key-value editor that is used across process boundaries,
 * together with the classes that carry its calls. A caller gets an instance through
 * Stub.asInterface, which returns the local Stub object when the binder lives in the same process
 * and otherwise wraps the binder in a Proxy. Each Proxy method writes the interface descriptor and
 * its arguments into a Parcel, sends them with a transaction code, and rebuilds the returned
 * editor or boolean future from the binder in the reply. On the receiving side, Stub.onTransact
 * reads the arguments in the same order, calls the editor method that a subclass supplies, and
 * writes the result binder back. A process-wide default implementation, which can be set only once
 * through setDefaultImpl, answers calls whose transaction the remote side reports as not handled.
 */
package com.prireria.persistentstorage.sharedpreferences;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prireria.persistentstorage.futures.IBooleanFuture;

/**
 * Interface to represent editing to a shared preferences file (cross-process version).
 */
public interface ISharedPreferencesEditorCrossProcess extends IInterface
{
    /**
     * Each mutator returns an editor so that calls can be chained. Across processes that editor
     * travels as a binder, so a null result on the remote side reaches the caller as null.
     */
    public ISharedPreferencesEditorCrossProcess remove(String key) throws RemoteException;
    public ISharedPreferencesEditorCrossProcess putString(String key, String value) throws RemoteException;
    /**
     * The typed put methods differ only in the value type, and that type decides which Parcel
     * write and read pair each side uses.
     */
    public ISharedPreferencesEditorCrossProcess putInteger(String key, int value) throws RemoteException;
    public ISharedPreferencesEditorCrossProcess putFloat(String key, float value) throws RemoteException;
    public ISharedPreferencesEditorCrossProcess putDouble(String key, double value) throws RemoteException;
    public ISharedPreferencesEditorCrossProcess putBoolean(String key, boolean value) throws RemoteException;
    /**
     * commit hands back a future object as a binder instead of a plain boolean, so the caller gets
     * the commit's result through that object.
     */
    public IBooleanFuture commit() throws RemoteException;

    /** Default implementation that returns null from every call. */
    public static class Default implements ISharedPreferencesEditorCrossProcess
    {
        /** {@inheritDoc} */
        @Override
        public IBinder asBinder()
        {
            // If a Stub method returns a Default instance, onTransact writes a null binder for it,
            // and the caller receives null.
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess remove(String key)
        {
            // Every Default method ignores its arguments and returns null, so a Proxy that falls
            // back to it gives the caller null instead of a chained editor.
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess putString(String key, String value)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess putInteger(String key, int value)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess putFloat(String key, float value)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess putDouble(String key, double value)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public ISharedPreferencesEditorCrossProcess putBoolean(String key, boolean value)
        {
            return null;
        }

        /** {@inheritDoc} */
        @Override
        public IBooleanFuture commit()
        {
            // When a Proxy falls back here, commit yields null rather than a future, so callers
            // must check for null before using the result.
            return null;
        }
    }

    /**
     * This is the receiving side: a subclass supplies the seven editor methods, and Stub turns
     * incoming transactions into calls on them.
     */
    public abstract static class Stub extends Binder implements ISharedPreferencesEditorCrossProcess {
        /**
         * The descriptor is written at the start of every request and checked by enforceInterface
         * on arrival, so Proxy and Stub must use the same string. It is also the key under which
         * attachInterface registers the local object.
         */
        private static final String DESCRIPTOR = "com.prireria.persistentstorage.sharedpreferences.ISharedPreferencesEditorCrossProcess";
        /**
         * The codes are consecutive offsets 0 through 6 from FIRST_CALL_TRANSACTION. Both sides
         * compare against these same constants, so changing one value changes the wire protocol
         * between processes.
         */
        static final int TRANSACTION_remove = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_putString = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_putInteger = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_putFloat = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_putDouble = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_putBoolean = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_commit = (IBinder.FIRST_CALL_TRANSACTION + 6);

        /** Constructs the stub object. */
        public Stub()
        {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, which is
            // how asInterface avoids parceling for callers in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Casts an IBinder into an ISharedPreferencesEditorCrossProcess.
         *
         * @param obj the binder to cast.
         *
         * @return the interface object corresponding to the binder, null if the binder is null.
         */
        public static ISharedPreferencesEditorCrossProcess asInterface(IBinder obj)
        {
            // A null binder maps to null, which is how a null editor in a reply reaches the caller
            // as null.
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface returns the registered Stub only when the binder lives in this
            // process. In that case calls go straight to the object with no Parcel work.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISharedPreferencesEditorCrossProcess))) {
                return ((ISharedPreferencesEditorCrossProcess) iin);
            }
            // A remote binder gets a new Proxy on every call, so two calls with the same binder
            // yield two different wrapper objects around it.
            return new Proxy(obj);
        }

        /**
         * Initializes the default implementation.
         *
         * @param impl default implementation.
         *
         * @return true if the interface's was set; otherwise, false.
         */
        public static boolean setDefaultImpl(ISharedPreferencesEditorCrossProcess impl)
        {
            // Only one user of this interface can use this function at a time. This is a
            // heuristic to detect if two different users in the same process use this
            // function.
            if (Proxy.sDefaultImpl != null) {
                // The check runs before the null test, so once a default is installed any later
                // call throws, even one that passes null.
                throw new IllegalStateException("setDefaultImpl() called twice");
            }
            if ((impl != null)) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            // Passing null before any default is set changes nothing and returns false.
            return false;
        }

        /** {@inheritDoc} */
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException
        {
            // Each case must read arguments in exactly the order the matching Proxy method wrote
            // them. A Parcel holds no field names, so a swapped read would misinterpret the bytes.
            switch (code) {
                case TRANSACTION_remove:
                    // enforceInterface checks that the request starts with this interface's
                    // descriptor token before any argument is read.
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0 = data.readString();
                    ISharedPreferencesEditorCrossProcess _result = this.remove(_arg0);
                    // writeNoException must come before the result, because Proxy calls
                    // readException first and then readStrongBinder.
                    reply.writeNoException();
                    // The result goes back as a binder rather than as copied data, so the caller
                    // gets a handle to the editor that lives in this process. A null result is
                    // written as a null binder.
                    reply.writeStrongBinder(((_result != null) ? _result.asBinder() : null));
                    return true;

                case TRANSACTION_putString:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0_ = data.readString();
                    String _arg1 = data.readString();
                    ISharedPreferencesEditorCrossProcess _result_ = this.putString(_arg0_, _arg1);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result_ != null) ? _result_.asBinder() : null));
                    return true;

                case TRANSACTION_putInteger:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0__ = data.readString();
                    int _arg1_ = data.readInt();
                    ISharedPreferencesEditorCrossProcess _result__ = this.putInteger(_arg0__, _arg1_);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result__ != null) ? _result__.asBinder() : null));
                    return true;

                case TRANSACTION_putFloat:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0___ = data.readString();
                    float _arg1__ = data.readFloat();
                    ISharedPreferencesEditorCrossProcess _result___ = this.putFloat(_arg0___, _arg1__);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result___ != null) ? _result___.asBinder() : null));
                    return true;

                case TRANSACTION_putDouble:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0____ = data.readString();
                    double _arg1___ = data.readDouble();
                    ISharedPreferencesEditorCrossProcess _result____ = this.putDouble(_arg0____, _arg1___);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result____ != null) ? _result____.asBinder() : null));
                    return true;

                case TRANSACTION_putBoolean:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0_____ = data.readString();
                    // The boolean arrives as an int, and any nonzero value counts as true, so the
                    // 1 written by Proxy reads back as true and the 0 as false.
                    boolean _arg1____ = (0 != data.readInt());
                    ISharedPreferencesEditorCrossProcess _result_____ = this.putBoolean(_arg0_____, _arg1____);
                    reply.writeNoException();
                    reply.writeStrongBinder(((_result_____ != null) ? _result_____.asBinder() : null));
                    return true;

                case TRANSACTION_commit:
                    // commit takes no arguments, so only the descriptor token is checked before
                    // the call.
                    data.enforceInterface(DESCRIPTOR);
                    IBooleanFuture _result______ = this.commit();
                    reply.writeNoException();
                    // The future is sent as a binder, so a caller in another process uses it by
                    // calling back into this process.
                    reply.writeStrongBinder(((_result______ != null) ? _result______.asBinder() : null));
                    return true;

                // INTERFACE_TRANSACTION is the system code that asks a binder for its descriptor.
                // It is answered without enforceInterface and without a writeNoException header.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;

                default:
                    // Codes not listed here go to Binder.onTransact, which handles the remaining
                    // system codes and returns false for unknown ones.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Gets the default implementation.
         *
         * @return default implementation.
         */
        public static ISharedPreferencesEditorCrossProcess getDefaultImpl()
        {
            // The default lives in a static field of Proxy, so every proxy of this interface in
            // the process shares it.
            return Proxy.sDefaultImpl;
        }

        /** {@inheritDoc} */
        @Override
        public IBinder asBinder()
        {
            // A Stub is its own binder, so passing it to writeStrongBinder sends this very object.
            return this;
        }

        /**
         * Implementation of the interface to represent editing to a shared preferences file
         * (cross-process version).
         */
        private static class Proxy implements ISharedPreferencesEditorCrossProcess {
            // Default implementation of a given interface
            public static ISharedPreferencesEditorCrossProcess sDefaultImpl;
            /**
             * The remote binder is the only per-instance state, and every call in Proxy is sent
             * through it.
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
                // Returning the wrapped remote binder lets a Proxy be passed back into another
                // call and sent on as the same remote object.
                return this.mRemote;
            }

            /**
             * Gets the class's interface descriptor.
             *
             * @return class's interface descriptor.
             */
            public String getInterfaceDescriptor()
            {
                // The constant is returned directly, without a round trip to the remote side.
                return DESCRIPTOR;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess remove(String key) throws RemoteException
            {
                // Both parcels come from a pool and go back to it in the finally block. That holds
                // on a normal return, on the early default return, and when readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    // The token must come before the arguments, because the receiving Stub checks
                    // it first with enforceInterface.
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // A flags value of 0 makes this a two-way call that blocks until the remote
                    // side has written its reply.
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_remove, _data, _reply, 0);
                    // A false status means the remote binder did not handle this code. Only then,
                    // and only if a default is set, is the call replayed on the default with the
                    // original arguments.
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().remove(key);
                    }
                    // readException rethrows an exception that the remote side reported in place
                    // of a result, so the binder is read only after a normal reply.
                    _reply.readException();
                    // asInterface turns the returned binder back into an editor: the local object
                    // if it lives here, a new Proxy if it does not, or null.
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess putString(String key, String value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // The key is written before the value, matching the order of the two
                    // readString calls in onTransact.
                    _data.writeString(value);
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_putString, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().putString(key, value);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess putInteger(String key, int value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // The value is written as a 32-bit int, which the Stub reads back with
                    // readInt.
                    _data.writeInt(value);
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_putInteger, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().putInteger(key, value);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess putFloat(String key, float value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeFloat(value);
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_putFloat, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().putFloat(key, value);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess putDouble(String key, double value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    _data.writeDouble(value);
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_putDouble, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().putDouble(key, value);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public ISharedPreferencesEditorCrossProcess putBoolean(String key, boolean value) throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                ISharedPreferencesEditorCrossProcess _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(key);
                    // The boolean is sent as an int, with true as 1 and false as 0, and the Stub
                    // turns it back with a nonzero test.
                    _data.writeInt(((value) ? 1 : 0));
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_putBoolean, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().putBoolean(key, value);
                    }
                    _reply.readException();
                    _result = ISharedPreferencesEditorCrossProcess.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }

            /** {@inheritDoc} */
            @Override
            public IBooleanFuture commit() throws RemoteException
            {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                IBooleanFuture _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the descriptor token is sent, since commit takes no arguments.
                    boolean _status = this.mRemote.transact(ISharedPreferencesEditorCrossProcess.Stub.TRANSACTION_commit, _data, _reply, 0);
                    if ((!_status
                            && (ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl() != null))) {
                            return ISharedPreferencesEditorCrossProcess.Stub.getDefaultImpl().commit();
                    }
                    _reply.readException();
                    // The reply holds a future binder, so it is converted through
                    // IBooleanFuture.Stub rather than through this interface's Stub.
                    _result = IBooleanFuture.Stub.asInterface(_reply.readStrongBinder());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
