/*
 * Turns connectivity broadcasts into a coarse network code and passes it to a
 * NetworkStateCallback. The static helpers register and unregister a receiver for
 * CONNECTIVITY_ACTION on a given context. Each onReceive reads the active network and reports
 * exactly one code, after a null check on the callback. Below API 23 the code comes from the
 * NetworkInfo type and its connected state. From API 23 on it comes from the transports listed in
 * NetworkCapabilities. The callback can be replaced at any time through setCallBack.
 */
package com.quavoro.activity.job.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class NetworkStateReceiver extends BroadcastReceiver {

    // 2: wifi, 1: mobile or other, 0: none
    private NetworkStateCallback callBack;

    public NetworkStateReceiver(NetworkStateCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Should be paired with unregisterNetworkReceiver on the same context. Android's
     * unregisterReceiver throws IllegalArgumentException for a receiver that is not registered.
     */
    public static void registerNetworkReceiver(Context context,NetworkStateReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver,intentFilter);
    }

    public static void unregisterNetworkReceiver(Context context,NetworkStateReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    public void setCallBack(NetworkStateCallback callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork only exists from API 23, so older devices read NetworkInfo instead. For
        // example, a connected Wi-Fi network reports 2, and a null or disconnected NetworkInfo
        // reports 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {//api小于23
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI && networkInfo.isConnected()) {
                //wifi网络
                if (callBack != null) {
                    callBack.onNetworkChanged(2);
                }
            } else if (networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE && networkInfo.isConnected()) {
                //移动网络
                if (callBack != null) {
                    callBack.onNetworkChanged(1);
                }
            } else if (networkInfo != null && networkInfo.isConnected()) {
                //其他网络
                if (callBack != null) {
                    callBack.onNetworkChanged(1);
                }
            } else {
                //没有网络
                if (callBack != null) {
                    callBack.onNetworkChanged(0);
                }
            }
        } else {
            // With no active network the capabilities come back null, which is reported as 0. Here
            // any non-null capabilities count as a network, without a separate connected check.
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            if (networkCapabilities != null) {
                // Wi-Fi is tested first, so a network that lists both Wi-Fi and cellular
                // transports reports 2.
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    //wifi网络
                    if (callBack != null) {
                        callBack.onNetworkChanged(2);
                    }
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    //移动网络
                    if (callBack != null) {
                        callBack.onNetworkChanged(1);
                    }
                } else {
                    //其他网络
                    if (callBack != null) {
                        callBack.onNetworkChanged(1);
                    }
                }
            } else {
                //没有网络
                if (callBack != null) {
                    callBack.onNetworkChanged(0);
                }
            }
        }
    }
}
