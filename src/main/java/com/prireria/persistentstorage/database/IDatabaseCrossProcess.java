/*
 * Carries the database API across a process boundary with Android Binder. On the client, Proxy
 * writes an interface token and the arguments into a Parcel, calls transact with a per-method
 * code, and rebuilds the returned future from a binder with that future type's own
 * Stub.asInterface. On the service side, Stub.onTransact checks the token, calls the real
 * implementation and writes back each result future as a strong binder. A single static default
 * implementation, once set, is used by the proxy when transact returns false. Default supplies
 * null-returning, do-nothing behaviour for every method.
 */
package com.prireria.persistentstorage.database;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.prireria.persistentstorage.futures.IBooleanFuture;
import com.prireria.persistentstorage.futures.ICursorFuture;
import com.prireria.persistentstorage.futures.IIntegerFuture;
import com.prireria.persistentstorage.futures.IStringFuture;
import com.prireria.persistentstorage.futures.ITransactionCrossProcessFuture;

/**
 * Every method declares RemoteException because any call may go through a Proxy to another
 * process.
 */
public interface IDatabaseCrossProcess extends IInterface
{
	/** Local-side IPC implementation stub class. */
	public static abstract class Stub extends Binder implements IDatabaseCrossProcess
	{
		/**
		 * Both ends must use the same string: the proxy writes it with writeInterfaceToken, the
		 * stub checks it with enforceInterface, and attachInterface and queryLocalInterface use it
		 * as the lookup key.
		 */
		private static final java.lang.String DESCRIPTOR = "com.prireria.persistentstorage.database.IDatabaseCrossProcess";

		/** Construct the stub at attach it to the interface. */
		public Stub()
		{
			// Registering this object under DESCRIPTOR lets asInterface in the same process return
			// it directly instead of a proxy.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.prireria.persistentstorage.database.IDatabaseCrossProcess interface,
		 * generating a proxy if needed.
		 */
		public static IDatabaseCrossProcess asInterface(android.os.IBinder obj)
		{
			// A null binder gives a null interface rather than a proxy around nothing.
			if ((obj == null))
			{
				return null;
			}
			// A binder from this process yields the local object, so calls become plain Java calls
			// with no parceling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof IDatabaseCrossProcess)))
			{
				return ((IDatabaseCrossProcess) iin);
			}
			// Any other binder belongs to another process, so calls must be marshalled through a
			// Proxy.
			return new IDatabaseCrossProcess.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder()
		{
			// The stub is itself the Binder that is handed to clients.
			return this;
		}

		/** Sets the default implementation used when the remote side does not handle a call. */
		public static boolean setDefaultImpl(IDatabaseCrossProcess impl)
		{
			// The default can be set only once; a second call throws even if the new value is
			// null.
			if ((Stub.Proxy.sDefaultImpl != null))
			{
				throw new IllegalStateException("setDefaultImpl() called twice");
			}
			// A null implementation leaves the default unset and returns false.
			if ((impl != null))
			{
				Stub.Proxy.sDefaultImpl = impl;
				return true;
			}
			return false;
		}

		/** Returns the default implementation for this interface */
		public static IDatabaseCrossProcess getDefaultImpl()
		{
			return Stub.Proxy.sDefaultImpl;
		}

		/** The Transact for the AIDL file. */
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
		{
			// Each case reads arguments in the same order the proxy wrote them, calls the
			// implementation, writes the no-exception marker and then any result, which is the
			// order Proxy reads them back.
			switch (code)
			{
			// Answers a descriptor query without enforcing the token, as the framework's interface
			// check requires.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;

			case TRANSACTION_getDatabaseName:
			{
				data.enforceInterface(DESCRIPTOR);
				IStringFuture res = this.getDatabaseName();
				reply.writeNoException();
				// A null future is sent as a null binder, so the client receives null too.
				reply.writeStrongBinder(((res != null) ? (res.asBinder()) : (null)));
				return true;
			}

			case TRANSACTION_getVersion:
			{
				data.enforceInterface(DESCRIPTOR);
				IIntegerFuture res = this.getVersion();
				reply.writeNoException();
				reply.writeStrongBinder(((res != null) ? (res.asBinder()) : (null)));
				return true;
			}

			// Void methods reply with only the no-exception marker.
			case TRANSACTION_cancelTransaction:
				data.enforceInterface(DESCRIPTOR);
				this.cancelTransaction();
				reply.writeNoException();
				return true;

			case TRANSACTION_inTransaction:
			{
				data.enforceInterface(DESCRIPTOR);
				IBooleanFuture res = this.inTransaction();
				reply.writeNoException();
				reply.writeStrongBinder(((res != null) ? (res.asBinder()) : (null)));
				return true;
			}

			case TRANSACTION_close:
				data.enforceInterface(DESCRIPTOR);
				this.close();
				reply.writeNoException();
				return true;

			case TRANSACTION_beginTransaction:
			{
				data.enforceInterface(DESCRIPTOR);
				ITransactionCrossProcessFuture res = this.beginTransaction();
				reply.writeNoException();
				reply.writeStrongBinder(((res != null) ? (res.asBinder()) : (null)));
				return true;
			}

			case TRANSACTION_rawQuery:
			{
				data.enforceInterface(DESCRIPTOR);
				java.lang.String _arg0;
				// The SQL string must be read before the bind arguments because the proxy writes
				// sql first and then bindArgs.
				_arg0 = data.readString();
				java.lang.String[] _arg1;
				_arg1 = data.createStringArray();
				ICursorFuture res = this.rawQuery(_arg0, _arg1);
				reply.writeNoException();
				reply.writeStrongBinder(((res != null) ? (res.asBinder()) : (null)));
				return true;
			}
			}
			// Codes not handled here fall through to Binder's own handling.
			return super.onTransact(code, data, reply, flags);
		}

		/** Transaction codes for each method of the interface. */
		static final int TRANSACTION_getDatabaseName = (IBinder.FIRST_CALL_TRANSACTION + 0);
		/**
		 * Codes are consecutive offsets from FIRST_CALL_TRANSACTION, so getVersion is
		 * FIRST_CALL_TRANSACTION + 1 and rawQuery is + 6; both processes must agree on every
		 * number.
		 */
		static final int TRANSACTION_getVersion = (IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_cancelTransaction = (IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_inTransaction = (IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_close = (IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_beginTransaction = (IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_rawQuery = (IBinder.FIRST_CALL_TRANSACTION + 6);

		/** The proxy (inner class) used on the client side to make the Binder transaction */
		private static class Proxy implements IDatabaseCrossProcess
		{
			/**
			 * The remote binder is the only state a proxy holds, and every call is sent through
			 * it.
			 */
			Proxy(android.os.IBinder remote)
			{
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder()
			{
				// Returns the remote binder, not this proxy, so the proxy can be passed on to
				// further binder calls.
				return mRemote;
			}

			/** Return the interface descriptor */
			public java.lang.String getInterfaceDescriptor()
			{
				return DESCRIPTOR;
			}

			@Override
			public IStringFuture getDatabaseName() throws android.os.RemoteException
			{
				IStringFuture res;
				// Parcels come from a shared pool and are returned in the finally block, even on
				// an exception or an early return to the default.
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// Flags of 0 make this a two-way call that blocks until the remote side
					// replies.
					boolean _status = mRemote.transact(Stub.TRANSACTION_getDatabaseName, data, reply, 0);
					// A false status means the remote side did not handle the code; the call then
					// goes to the default implementation if one is set, and otherwise continues to
					// readException.
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						return Stub.getDefaultImpl().getDatabaseName();
					}
					// Rethrows any exception the stub wrote; it must come before reading the
					// binder because the stub writes the marker first.
					reply.readException();
					res = IStringFuture.Stub.asInterface(reply.readStrongBinder());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return res;
			}

			@Override
			public ICursorFuture rawQuery(java.lang.String sql,
															  java.lang.String[] bindArgs) throws android.os.RemoteException
			{
				ICursorFuture res;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// The write order, sql then bindArgs, must match the stub's read order.
					data.writeString(sql);
					data.writeStringArray(bindArgs);
					boolean _status = mRemote.transact(Stub.TRANSACTION_rawQuery, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						// The fallback gets the same arguments that were written into the Parcel.
						res = Stub.getDefaultImpl().rawQuery(sql, bindArgs);
						return res;
					}
					reply.readException();
					res = ICursorFuture.Stub.asInterface(reply.readStrongBinder());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return res;
			}

			@Override
			public IIntegerFuture getVersion() throws android.os.RemoteException
			{
				IIntegerFuture res;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// Same pattern as getDatabaseName, with only the code and the result type
					// changed.
					boolean _status = mRemote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						return Stub.getDefaultImpl().getVersion();
					}
					reply.readException();
					res = IIntegerFuture.Stub.asInterface(reply.readStrongBinder());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return res;
			}

			@Override
			public IBooleanFuture inTransaction() throws android.os.RemoteException
			{
				IBooleanFuture res;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// The future comes back as a binder and is wrapped by
					// IBooleanFuture.Stub.asInterface.
					boolean _status = mRemote.transact(Stub.TRANSACTION_inTransaction, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						return Stub.getDefaultImpl().inTransaction();
					}
					reply.readException();
					res = IBooleanFuture.Stub.asInterface(reply.readStrongBinder());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return res;
			}

			@Override
			public ITransactionCrossProcessFuture beginTransaction() throws android.os.RemoteException
			{
				ITransactionCrossProcessFuture res;
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// The returned transaction future is itself a binder interface, so work on it
					// is also routed through the remote side.
					boolean _status = mRemote.transact(Stub.TRANSACTION_beginTransaction, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						return Stub.getDefaultImpl().beginTransaction();
					}
					reply.readException();
					res = ITransactionCrossProcessFuture.Stub.asInterface(reply.readStrongBinder());
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
				return res;
			}

			@Override
			public void cancelTransaction() throws android.os.RemoteException
			{
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// No arguments follow the token, and the stub replies with only the exception
					// marker.
					boolean _status = mRemote.transact(Stub.TRANSACTION_cancelTransaction, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						Stub.getDefaultImpl().cancelTransaction();
						return;
					}
					// Still required so that an exception thrown in the remote cancelTransaction
					// is raised here.
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void close() throws android.os.RemoteException
			{
				android.os.Parcel data = android.os.Parcel.obtain();
				android.os.Parcel reply = android.os.Parcel.obtain();
				try
				{
					data.writeInterfaceToken(DESCRIPTOR);
					// A false status delegates close to the default, if one exists, and skips the
					// readException.
					boolean _status = mRemote.transact(Stub.TRANSACTION_close, data, reply, 0);
					if ((!_status && (Stub.getDefaultImpl() != null)))
					{
						Stub.getDefaultImpl().close();
						return;
					}
					// Only checks for a remote exception, because close returns nothing.
					reply.readException();
				}
				finally
				{
					reply.recycle();
					data.recycle();
				}
			}

			/** Reference to the binder proxy. */
			private android.os.IBinder mRemote;

			/** The default implementation. */
			public static com.prireria.persistentstorage.database.IDatabaseCrossProcess sDefaultImpl;
		}
	}


	/** The default implementation of the api */
	class Default implements IDatabaseCrossProcess
	{
		/**
		 * Each future-returning method gives null and each void method does nothing, so a caller
		 * receives the same null results as when the stub writes a null binder.
		 */
		@Override
		public IStringFuture getDatabaseName() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public IIntegerFuture getVersion() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public void cancelTransaction() throws android.os.RemoteException
		{
		}

		@Override
		public IBooleanFuture inTransaction() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public void close() throws android.os.RemoteException
		{
		}

		@Override
		public ITransactionCrossProcessFuture beginTransaction() throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public ICursorFuture rawQuery(java.lang.String sql,
														   java.lang.String[] bindArgs) throws android.os.RemoteException
		{
			return null;
		}

		@Override
		public android.os.IBinder asBinder()
		{
			// A null binder means this object cannot be sent over Binder.
			return null;
		}
	}

	/**
	 * Return the database name.
	 *
	 * @return a future database name
	 * @throws android.os.RemoteException
	 */
	IStringFuture getDatabaseName() throws android.os.RemoteException;

	/**
	 * Runs the provided SQL and returns a {@link ICursorFuture} over the result set.
	 *
	 * @param sql the SQL query. The SQL string must not be ; terminated
	 * @param bindArgs args to replace "?" SQL query
	 * @return a future cursor that run the query
	 * @throws android.os.RemoteException
	 */
	ICursorFuture rawQuery(java.lang.String sql,
										java.lang.String[] bindArgs) throws android.os.RemoteException;

	/**
	 * The version of the database when the call is invoked.
	 *
	 * @return the version number that was assigned to the database
	 * @throws android.os.RemoteException
	 */
	IIntegerFuture getVersion() throws android.os.RemoteException;

	/**
	 * Cancels any currently executing transaction with this database.
	 *
	 * @throws android.os.RemoteException
	 */
	void cancelTransaction() throws android.os.RemoteException;

	/**
	 * Checks if this database is in the midst of a transaction.
	 *
	 * @return a future boolean that is {@code true} if a transaction is occurring.
	 * @throws android.os.RemoteException
	 */
	IBooleanFuture inTransaction() throws android.os.RemoteException;

	/**
	 * Close the database an release all resources. The database should not be used after this
	 * call.
	 *
	 * @throws android.os.RemoteException
	 */
	void close() throws android.os.RemoteException;

	/**
	 * Start a new database transaction.
	 *
	 * @return a transaction
	 * @throws android.os.RemoteException
	 */
	ITransactionCrossProcessFuture beginTransaction() throws android.os.RemoteException;
}
