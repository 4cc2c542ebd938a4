// Stand-in for the Meizu push receiver base (com.meizu.cloud.pushsdk.MzPushMessageReceiver), not served by any
// registry. Push registers to nothing here, so no push message arrives and none is handled.
package com.meizu.cloud.pushsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class MzPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        OooO00o(this, context, intent);
    }

    /** Handles a message of the push service (minified name the app's code calls): there is none here. */
    public static void OooO00o(MzPushMessageReceiver receiver, Context context, Intent intent) {
    }
}
