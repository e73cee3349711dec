/*
 * Carries a future whose result is a double across a Binder boundary, in the same shape as the
 * cursor future. Stub.asInterface hands back the local object or a Proxy, and each Proxy method
 * marshals its arguments into a Parcel and sends a numbered transaction. Stub.onTransact reads the
 * arguments back in the same order, calls the subclass and writes the reply. A double is never
 * absent, so results travel as a bare double with no presence flag, and a process-wide default
 * implementation answers calls the remote side does not handle.
 */
package com.prireria.persistentstorage.futures;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The lifecycle methods match the cursor future one for one; only the result type of get and
 * getWithTimeout differs.
 */
public interface IDoubleFuture extends IInterface {
  boolean cancel(boolean mayInterruptIfRunning) throws RemoteException;
  boolean isCancelled() throws RemoteException;
  boolean isDone() throws RemoteException;
  double get() throws RemoteException;
  double getWithTimeout(long timeoutMillis) throws RemoteException;

  void setReadyListener(IReadyListener readyListener) throws RemoteException;

  abstract class Stub extends Binder implements IDoubleFuture {
    private static final String DESCRIPTOR = "com.prireria.persistentstorage.futures.IDoubleFuture";
    /**
     * Codes 1 to 6 must stay aligned with the onTransact cases below; a mismatch would route a
     * call to the wrong method and misread its parcel.
     */
    static final int TRANSACTION_cancel = 1;
    static final int TRANSACTION_isCancelled = 2;
    static final int TRANSACTION_isDone = 3;
    static final int TRANSACTION_get = 4;
    static final int TRANSACTION_getWithTimeout = 5;
    static final int TRANSACTION_setReadyListener = 6;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    /**
     * A binder from this process that already implements IDoubleFuture is returned as is. Any
     * other non-null binder is wrapped in a new Proxy, and null maps to null.
     */
    public static IDoubleFuture asInterface(IBinder obj) {
      if (obj == null) return null;
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (iin != null && iin instanceof IDoubleFuture)
        return (IDoubleFuture) iin;
      return new Proxy(obj);
    }

    private static class Proxy implements IDoubleFuture {
      /**
       * The binder every transaction goes through, and what asBinder hands back.
       */
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public boolean cancel(boolean mayInterruptIfRunning) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // mayInterruptIfRunning becomes 1 or 0; for example, cancel(true) sends 1, which
          // onTransact reads back as true.
          data.writeInt(mayInterruptIfRunning ? 1 : 0);
          // Falls back to the registered default only when transact reports the code as unhandled;
          // with no default, the reply is read as if handled.
          if (mRemote.transact(TRANSACTION_cancel, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
            result = (0 != reply.readInt());
          } else {
            result = getDefaultImpl().cancel(mayInterruptIfRunning);
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public boolean isCancelled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (mRemote.transact(TRANSACTION_isCancelled, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
            result = (0 != reply.readInt());
          } else {
            result = getDefaultImpl().isCancelled();
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public boolean isDone() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        boolean result;
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (mRemote.transact(TRANSACTION_isDone, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
            result = (0 != reply.readInt());
          } else {
            result = getDefaultImpl().isDone();
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public double get() throws RemoteException {
        double result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          if (mRemote.transact(TRANSACTION_get, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
            // The double follows the exception header directly; there is no null case to flag.
            result = reply.readDouble();
          } else {
            result = getDefaultImpl().get();
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public double getWithTimeout(long timeoutMillis) throws RemoteException {
        double result;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // The timeout is the only argument and goes as a long, read back by data.readLong in
          // onTransact.
          data.writeLong(timeoutMillis);
          if (mRemote.transact(TRANSACTION_getWithTimeout, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
            result = reply.readDouble();
          } else {
            result = getDefaultImpl().getWithTimeout(timeoutMillis);
          }
        } finally {
          reply.recycle();
          data.recycle();
        }
        return result;
      }

      @Override
      public void setReadyListener(IReadyListener readyListener) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          // Sends the listener's binder, or a null binder for a null listener, so the other side
          // receives a handle it can call back through.
          data.writeStrongBinder(readyListener != null ? readyListener.asBinder() : null);
          if (mRemote.transact(TRANSACTION_setReadyListener, data, reply, 0) || getDefaultImpl() == null) {
            reply.readException();
          } else {
            getDefaultImpl().setReadyListener(readyListener);
          }
        } finally {
          // Recycling happens in finally, so the pooled parcels are returned even when the call
          // throws.
          reply.recycle();
          data.recycle();
        }
      }

      /**
       * Shared by every Proxy in the process and filled by setDefaultImpl.
       */
      public static IDoubleFuture sDefaultImpl;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      boolean result;
      switch (code) {
        case INTERFACE_TRANSACTION:
          // Answers the framework's descriptor query without checking an interface token.
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_cancel:
          // Each case checks the interface token first, then reads arguments in the order the
          // Proxy wrote them.
          data.enforceInterface(DESCRIPTOR);
          result = cancel(0 != data.readInt());
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case TRANSACTION_isCancelled:
          data.enforceInterface(DESCRIPTOR);
          result = isCancelled();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case TRANSACTION_isDone:
          data.enforceInterface(DESCRIPTOR);
          result = isDone();
          reply.writeNoException();
          reply.writeInt(result ? 1 : 0);
          return true;
        case TRANSACTION_get:
          data.enforceInterface(DESCRIPTOR);
          double doubleResult = get();
          reply.writeNoException();
          // writeNoException precedes the value so the Proxy's readException sees a clean header
          // before it reads the double.
          reply.writeDouble(doubleResult);
          return true;
        case TRANSACTION_getWithTimeout:
          data.enforceInterface(DESCRIPTOR);
          double _doubleResult_ = getWithTimeout(data.readLong());
          reply.writeNoException();
          reply.writeDouble(_doubleResult_);
          return true;
        case TRANSACTION_setReadyListener:
          data.enforceInterface(DESCRIPTOR);
          // The incoming binder is turned back into a listener through
          // IReadyListener.Stub.asInterface before the implementation gets it.
          setReadyListener(IReadyListener.Stub.asInterface(data.readStrongBinder()));
          reply.writeNoException();
          return true;
        default:
          // Unknown codes fall through to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
      }
    }

    /**
     * Only the first non-null default sticks: passing null returns false and leaves the slot
     * empty, while any call after a default is set throws IllegalStateException.
     */
    public static boolean setDefaultImpl(IDoubleFuture impl) {
      if (Proxy.sDefaultImpl != null) {
        throw new IllegalStateException("setDefaultImpl() called twice");
      }
      if (impl != null) {
        Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }

    public static IDoubleFuture getDefaultImpl() {
      return Proxy.sDefaultImpl;
    }
  }

  /**
   * Placeholder whose methods return false, 0 or nothing and whose asBinder is null, so it is not
   * itself reachable over Binder.
   */
  class Default implements IDoubleFuture {
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
      return false;
    }

    @Override
    public boolean isCancelled() {
      return false;
    }

    @Override
    public boolean isDone() {
      return false;
    }

    @Override
    public double get() {
      return 0;
    }

    @Override
    public double getWithTimeout(long timeoutMillis) {
      return 0;
    }

    @Override
    public void setReadyListener(IReadyListener readyListener) {
    }

    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
