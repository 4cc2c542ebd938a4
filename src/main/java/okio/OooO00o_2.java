/*
 * Holds two static helpers. One registers a broadcast receiver with flags and returns any sticky
 * intent. The other returns a zero-length Duration.
 */
package okio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.time.Duration;

public abstract class OooO00o_2 {
	public static Intent OooO0O0(Context context, BroadcastReceiver broadcastReceiver , IntentFilter intentFilter, int i ) {
        // With a null scheduler, onReceive runs on the main thread.
        return context.registerReceiver(broadcastReceiver, intentFilter, null , null, i );
    }
	public static  Duration OooO0Oo() {
        return Duration.ofSeconds(0L);
    }
}
