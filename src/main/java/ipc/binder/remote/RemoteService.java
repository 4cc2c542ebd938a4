/*
 * Binder interface skeleton: the stub extends Binder so a service can return it from binding, and
 * the nested proxy wraps a remote IBinder and hands it back from asBinder.
 */
package ipc.binder.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface RemoteService extends IInterface {

    abstract class RemoteServiceStub extends Binder implements RemoteService {
        public static final int NO_TRANSACTION = 0;

        public static class RemoteServiceProxy implements RemoteService {
            /**
             * This stays null until assigned, and asBinder returns whatever is stored here.
             */
            public IBinder remote;

            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }
    }
}
