/*
 * Binds the EXIT crash type to a processor whose collect, save and complete hooks are all empty.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;

class ExitStrategy extends BaseCrashProcessor {
    public ExitStrategy(final Context context, final ActivityTracker config, final SessionState state) {
        super(CrashType.EXIT, context, config, state);
    }

    /**
     * Overridden with no body, so nothing happens at this stage for exit entities.
     */
    @Override
    public final void onCollect(final CrashEntity entity) {
    }

    @Override
    public final void onSave(final CrashEntity entity) {
    }

    @Override
    public final void onComplete(final CrashEntity entity) {
    }
}
