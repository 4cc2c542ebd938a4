/*
 * Binder interface for update status callbacks, split into a Stub that decodes incoming
 * transactions and a Proxy2 that encodes outgoing ones. Transaction 1 carries a callback binder;
 * the Stub turns it into an UpdateCallback and hands it to registerCallback. Transaction 2 carries
 * a status code and a message for onStatus. Both sides write or check the same descriptor string,
 * so it must match in every process that takes part. DefaultUpdateCallback drops status reports.
 */
package com.dorbebex.updater.upsdk.callback;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * 回调指令接口
 */
public interface UpdateCallback extends IInterface {
    /**
     * Receiving side; subclasses supply onStatus and registerCallback, which onTransact calls
     * after it has read their arguments from the parcel.
     */
    abstract class Stub extends Binder implements UpdateCallback {
        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
            // Code 1 is registration and 2 is a status report. 1598968902 is answered with the
            // descriptor string. Any other code goes to Binder's default handling.
            if (i != 1) {
                if (i == 2) {
                    // enforceInterface checks the token the sender wrote and throws on a mismatch,
                    // so a parcel meant for another interface is rejected before its arguments are
                    // read.
                    parcel.enforceInterface("com.hihonor.updater.iface.UpdateCallback");
                    // Arguments are read in the order Proxy2.onStatus writes them: the int first,
                    // then the string.
                    onStatus(parcel.readInt(), parcel.readString());
                    // Writes the empty exception header that the caller's readException consumes.
                    parcel2.writeNoException();
                    return true;
                } else if (i != 1598968902) {
                    return super.onTransact(i, parcel, parcel2, i2);
                } else {
                    parcel2.writeString("com.hihonor.updater.iface.UpdateCallback");
                    return true;
                }
            } else {
                parcel.enforceInterface("com.hihonor.updater.iface.UpdateCallback");
                // A null binder leaves callback null, and registerCallback then receives null.
                IBinder readStrongBinder = parcel.readStrongBinder();
                UpdateCallback callback = null;
                if (readStrongBinder != null) {
                    // When the binder lives in this process, queryLocalInterface returns the
                    // object itself and it is used directly; otherwise the binder is wrapped in a
                    // proxy.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.hihonor.updater.iface.UpdateCallback");
                    if (queryLocalInterface == null || !(queryLocalInterface instanceof UpdateCallback)) {
                        Proxy2 proxy2 = new Proxy2();
                        proxy2.remote = readStrongBinder;
                        callback = proxy2;
                    } else {
                        callback = (UpdateCallback) queryLocalInterface;
                    }
                }
                registerCallback(callback);
                parcel2.writeNoException();
                return true;
            }
        }

        /**
         * Forwards onStatus across the binder held in remote, so remote must be set before any
         * call.
         */
        public static class Proxy2 implements UpdateCallback {
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onStatus(int i, String str) throws RemoteException {
                // Both parcels come from the platform pool and are recycled in finally, even when
                // transact throws.
                Parcel obtain = Parcel.obtain();
                Parcel obtain2 = Parcel.obtain();
                try {
                    obtain.writeInterfaceToken("com.hihonor.updater.iface.UpdateCallback");
                    obtain.writeInt(i);
                    obtain.writeString(str);
                    // Flags 0 make the call synchronous, so it waits for the reply parcel to be
                    // filled.
                    if (!this.remote.transact(2, obtain, obtain2, 0)) {
                        int i2 = FLAG_NONE;
                    }
                    // Rethrows any exception the receiving side wrote into the reply.
                    obtain2.readException();
                } finally {
                    obtain2.recycle();
                    obtain.recycle();
                }
            }

            @Override
            public final void registerCallback(UpdateCallback updateCallback) {
                throw null;
            }
        }

        public static final int FLAG_NONE = 0;
    }

    void onStatus(int i, String str) throws RemoteException;

    void registerCallback(UpdateCallback updateCallback);

    /**
     * 默认回调
     */
    class DefaultUpdateCallback implements UpdateCallback {
        @Override
        public final IBinder asBinder() {
            return null;
        }

        @Override
        public final void onStatus(int i, String str) {
        }

        @Override
        public final void registerCallback(UpdateCallback updateCallback) {
            throw null;
        }
    }
}
