/*
 * Binder receiver for update callbacks; it accepts status reports and registrations but does
 * nothing with either.
 */
package com.dorbebex.updater.upsdk.listener;

import com.dorbebex.updater.upsdk.callback.UpdateCallback;

public class CallbackImpl extends UpdateCallback.Stub {
    @Override
    public void onStatus(int errorCode, String exception) {
    }

    @Override
    public void registerCallback(UpdateCallback updateCallback) {
    }

    public CallbackImpl() {
        // attachInterface lets queryLocalInterface return this object to callers in the same
        // process.
        attachInterface(this, "com.hihonor.updater.iface.UpdateCallback");
    }
}
