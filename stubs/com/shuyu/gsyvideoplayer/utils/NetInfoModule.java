// Stand-in for GSYVideoPlayer's network watcher (com.shuyu.gsyvideoplayer.utils; no registry serves
// the library): written from the app's callers, which read the network type as "WIFI", "MOBILE" or
// "NONE".
package com.shuyu.gsyvideoplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

public class NetInfoModule {

    /** Hears the network type when it changes. */
    public interface NetChangeListener {
        void onChanged(String type);
    }

    private final Context context;
    private final NetChangeListener listener;

    public NetInfoModule(Context context, NetChangeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The current network type. */
    public String getCurrentConnectionType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = manager == null ? null
                : manager.getNetworkCapabilities(manager.getActiveNetwork());
        if (caps == null) {
            return "NONE";
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return "WIFI";
        }
        return caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? "MOBILE" : "NONE";
    }
}
