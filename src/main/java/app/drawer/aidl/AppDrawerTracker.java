/*
 * Binder interface for fetching a list of strings, the recent apps, from a remote process.
 * Stub.asInterface turns an IBinder into this interface. It returns the object directly when it
 * lives in this process and otherwise wraps the binder in a Proxy. The Proxy writes the descriptor
 * token, sends transaction code 1 and blocks for the reply. It then rethrows any remote exception
 * and rebuilds the list from the reply parcel. If the remote side reports the call as unhandled
 * and Proxy.defaultImpl is set, the call goes to that default instead.
 */
package app.drawer.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public interface AppDrawerTracker extends IInterface {

    List<String> getRecentApps() throws RemoteException;

    abstract class Stub extends Binder implements AppDrawerTracker {

        /**
         * Written as the interface token of every call. The service side must hold the same string
         * or it will reject the transaction.
         */
        private static final String DESCRIPTOR = "com.prireria.appdrawer.IAppDrawerTracker";

        /**
         * Equal to IBinder.FIRST_CALL_TRANSACTION, which is the code the service must map to
         * getRecentApps.
         */
        private static final int TRANSACTION_getRecentApps = 1;

        /**
         * Cast an IBinder object into an AppDrawerTracker interface,
         * generating a proxy if needed.
         */
        public static AppDrawerTracker asInterface(IBinder obj) {
            // A null binder yields null, not a proxy.
            if ((obj == null)) {
                return null;
            }
            // Non-null only for a binder in this process, which lets calls bypass parceling.
            var iIn = obj.queryLocalInterface(DESCRIPTOR);
            if (iIn != null && iIn instanceof AppDrawerTracker) {
                return (AppDrawerTracker) iIn;
            }

            return new Stub.Proxy(obj);
        }

        /**
         * Get the default implementation of {@link AppDrawerTracker}
         */
        public static AppDrawerTracker getDefaultImpl() {
            // Returns null unless Proxy.defaultImpl has been assigned, and in that case there is
            // no fallback.
            return Proxy.defaultImpl;
        }

        private static class Proxy implements AppDrawerTracker {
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
            public static AppDrawerTracker defaultImpl;

            @Override
            public List<String> getRecentApps() throws RemoteException {
                // Pooled parcels. The finally block returns both to the pool on every exit path,
                // including the fallback return.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                List<String> retVal;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    boolean status = mRemote.transact(Stub.TRANSACTION_getRecentApps, data, reply, 0);
                    // transact returns false when the code was not handled. Only then does the
                    // call go to the default implementation, and only if one is set.
                    if (!status && getDefaultImpl() != null) {
                        return getDefaultImpl().getRecentApps();
                    }
                    // Rethrows an exception the remote side wrote into the reply header before the
                    // list is read.
                    reply.readException();
                    // Builds a new ArrayList from the parcel. It returns null if the remote side
                    // wrote a null list, so the result may be null.
                    retVal = reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return retVal;
            }
        }
    }
}
