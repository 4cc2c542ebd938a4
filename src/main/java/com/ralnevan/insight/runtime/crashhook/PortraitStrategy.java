/*
 * Binds the PORTRAIT crash type to a processor that adds no behaviour beyond its base class.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;

class PortraitStrategy extends BaseCrashProcessor {

    public PortraitStrategy(Context context, ActivityTracker config, SessionState state) {
        super(CrashType.PORTRAIT, context, config, state);
    }
}
