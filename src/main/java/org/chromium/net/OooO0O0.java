/*
 * Runnable that captures a target object, an Intent and a selector, and when run passes the Intent
 * to the static handler matching the selector.
 */
package org.chromium.net;

import android.content.Intent;

public final class OooO0O0 implements Runnable {
    public final int OooOO0;
    public final Object OooOO0o;
    public final Intent OooOO0O;

    public OooO0O0(Object obj, Intent intent, int i) {
        this.OooOO0 = i;
        this.OooOO0o = obj;
        this.OooOO0O = intent;
    }

    // The int selects whether the target is a ProxyReceiver (0) or a ProxyChangeListener.
    @Override
    public final void run() {
        switch (this.OooOO0) {
            case 0:
                ProxyChangeListener.ProxyReceiver.OooO00o((ProxyChangeListener.ProxyReceiver) this.OooOO0o, this.OooOO0O);
                return;
            // Every nonzero selector lands here, so the target must then be a ProxyChangeListener
            // or the cast throws ClassCastException.
            default:
                ProxyChangeListener.OooO00o((ProxyChangeListener) this.OooOO0o, this.OooOO0O);
                return;
        }
    }
}
