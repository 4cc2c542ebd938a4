// Stand-in for the request to the phone's system app updater service to update this app (a vendor service that
// cannot run here): it answers the listener with the client's set answer, "no store update" unless a test set one.
package com.dorbebex.updater.upsdk;

import android.content.Context;

import com.dorbebex.updater.upsdk.api.AppResponseInfo;
import com.dorbebex.updater.upsdk.api.UpdateListener;

public final class MarketUpdateTask implements Runnable {
    private final UpdateClient client;
    private final UpdateListener listener;

    public MarketUpdateTask(UpdateClient client, Context context, boolean supportMobileNet, UpdateListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onResponse(new AppResponseInfo(client.answerCode));
    }
}
