/*
 * Receives the bound service's binder and releases the waiting bind call through the latch;
 * ServiceOaidProvider wraps the binder into remote afterwards.
 */
package com.chuanglan.shanyan_sdk.oaid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.CountDownLatch;

public class OaidServiceConnection implements ServiceConnection {

    public OaidRemote remote;
    public String descriptor;
    public CountDownLatch latch;
    public IBinder remoteBinder;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        try {
            remoteBinder = iBinder;
            latch.countDown();
        } catch (Throwable throwable) {
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Clearing remote makes the next bind call bind again instead of returning early.
        remote = null;
        remoteBinder = null;
    }

}
