// Stand-in for the Beizi ad SDK's splash ad (com.beizi.fusion.SplashAd), not served by any registry. No ad network
// is reachable here: every load fails (asynchronously, as a network answer would), so the app moves on.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    /** The error code a failed load reports: no ad to fill the slot. */
    public static final int ERROR_NO_AD = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    private Runnable pending;

    public SplashAd(Context context, View container, String adId, AdListener listener, long timeoutMillis) {
        this.listener = listener;
    }

    public void loadAd(int width, int height) {
        cancelPending();
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                if (listener != null) {
                    listener.onAdFailedToLoad(ERROR_NO_AD);
                }
            }
        };
        handler.post(pending);
    }

    /** Nothing was loaded, so there is nothing to show. */
    public void show(ViewGroup container) {
    }

    public void cancel(Context context) {
        cancelPending();
    }

    private void cancelPending() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }
}
