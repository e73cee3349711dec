/*
 * Binder interface for asking a remote process for an integer status. Callers turn an IBinder into
 * this interface with Stub.asInterface. That returns the object itself when it lives in this
 * process, and otherwise a Proxy. The Proxy writes the descriptor token into a Parcel, sends
 * transaction code 1 and waits for the reply. It then rethrows any exception the remote side wrote
 * and reads one int. When the remote side reports that it did not handle the call, the Proxy uses
 * Proxy.defaultImpl if one has been assigned.
 */
package app.drawer.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppDrawerGlobalStatus extends IInterface {

    int getStatus() throws RemoteException;

    abstract class Stub extends Binder implements AppDrawerGlobalStatus {

        /**
         * The remote side checks this token against its own descriptor, so the string must match
         * exactly on both ends.
         */
        private static final String DESCRIPTOR = "com.prireria.appdrawer.IAppDrawerGlobalStatus";

        /**
         * Equal to IBinder.FIRST_CALL_TRANSACTION. The service must route this code to getStatus.
         */
        private static final int TRANSACTION_getStatus = 1;

        /**
         * Cast an IBinder object into an AppDrawerGlobalStatus interface,
         * generating a proxy if needed.
         */
        public static AppDrawerGlobalStatus asInterface(IBinder obj) {
            // A null binder returns null rather than a proxy, so callers must check the result.
            if ((obj == null)) {
                return null;
            }
            // Returns the local object only when the binder belongs to this process. In that case
            // the call skips parceling entirely.
            var iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn != null && iIn instanceof AppDrawerGlobalStatus) {
                return (AppDrawerGlobalStatus) iIn;
            }

            // The binder is remote or of another type, so calls are marshalled through a Proxy.
            return new Stub.Proxy(obj);
        }

        /**
         * Get the default implementation of {@link AppDrawerGlobalStatus}
         */
        public static AppDrawerGlobalStatus getDefaultImpl() {
            // Stays null until code assigns Proxy.defaultImpl, and in that case the Proxy gives no
            // fallback.
            return Proxy.defaultImpl;
        }

        private static class Proxy implements AppDrawerGlobalStatus {
            private IBinder mRemote;
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Fallback used when the remote side does not handle the transaction.
             */
            public static AppDrawerGlobalStatus defaultImpl;

            @Override
            public int getStatus() throws RemoteException {
                // Both parcels come from a shared pool and must go back through recycle. The
                // finally block does this even on the early return or an exception.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int retVal;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Flags 0 make a synchronous call that blocks until the reply parcel is
                    // filled.
                    boolean status = mRemote.transact(Stub.TRANSACTION_getStatus, data, reply, 0);
                    // transact returns false when the remote side did not handle the code. The
                    // fallback runs only then, and only if a default is set; otherwise the reply
                    // is read as usual.
                    if (!status && getDefaultImpl() != null) {
                        return getDefaultImpl().getStatus();
                    }
                    // The reply starts with an exception header. This rethrows any exception the
                    // remote side wrote before the result int is read.
                    reply.readException();
                    retVal = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retVal;
            }
        }
    }
}
