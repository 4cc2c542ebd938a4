/*
 * Adds or removes one network-status listener on a NetworkChangedReceiver's listener set. When the
 * set goes from empty to one listener, it registers the shared receiver from receiverLazy with the
 * application. When the set goes from one to empty, it unregisters that receiver. Selector 0 adds
 * and any other value removes. Size is checked before and after each change, so duplicate adds and
 * removals of absent listeners leave the registration as it is.
 */
package com.quavoro.hr_double_push.util;

import android.app.Application;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import com.quavoro.ktutils.KtUtilCodeKt;

import java.util.HashSet;

import kotlin.Lazy;

public final class NetworkReceiverRegistrar implements Runnable {

    public final int selector;
    public final NetworkUtils.NetworkChangedReceiver receiver;
    public final NetworkUtils.OnNetworkStatusChangedListener listener;

    public NetworkReceiverRegistrar(NetworkUtils.NetworkChangedReceiver receiver, NetworkUtils.OnNetworkStatusChangedListener listener, int selector) {
        this.selector = selector;
        this.receiver = receiver;
        this.listener = listener;
    }

    @Override
    public final void run() {
        NetworkUtils.OnNetworkStatusChangedListener listener = this.listener;
        NetworkUtils.NetworkChangedReceiver receiver = this.receiver;

        switch (selector) {
            case 0: {
                HashSet listeners = receiver.listeners;
                // Size is read before adding; re-adding a listener already in the HashSet keeps
                // the size, so only a real change from 0 to 1 triggers registration.
                int size = listeners.size();
                listeners.add(listener);
                // register the shared receiver when the first listener arrives
                if (size == 0 && listeners.size() == 1) {
                    Handler handler = NetworkUtils.handler;
                    Application application = KtUtilCodeKt.application;
                    // The current network type is stored on the receiver before registering, so it
                    // holds the type as of registration.
                    receiver.networkType = NetworkUtils.getNetworkType(application);
                    IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
                    int sdkInt = Build.VERSION.SDK_INT;
                    Lazy lazy = NetworkUtils.NetworkChangedReceiver.receiverLazy;
                    // On API 26 and above, registration goes through a helper call; below that,
                    // Application.registerReceiver is called directly with the same receiver and
                    // filter.
                    if (sdkInt >= 26) {
                        com.bumptech.glide.load.resource.bitmap.OooO00o_2.OooOOO(application,
                                (NetworkUtils.NetworkChangedReceiver) NetworkUtils.NetworkChangedReceiver.receiverLazy.getValue(),
                                filter);
                    } else {
                        application.registerReceiver(
                                (NetworkUtils.NetworkChangedReceiver) NetworkUtils.NetworkChangedReceiver.receiverLazy.getValue(), filter
                        );
                    }
                }

                return;
            }
            default: {
                HashSet listeners = receiver.listeners;
                // Removing a listener that is not in the set leaves the size unchanged, so
                // unregistering happens only on a real change from 1 to 0, pairing with the
                // earlier registration.
                int size = listeners.size();
                listeners.remove(listener);
                // unregister the shared receiver when the last listener leaves
                if (size == 1 && listeners.size() == 0) {
                    KtUtilCodeKt.application.unregisterReceiver(
                            (NetworkUtils.NetworkChangedReceiver) NetworkUtils.NetworkChangedReceiver.receiverLazy.getValue()
                    );
                }

                return;
            }
        }
    }
}
