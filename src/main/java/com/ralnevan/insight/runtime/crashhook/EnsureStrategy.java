/*
 * Handles ENSURE entities by passing them straight to EntityPopulator with no header of their own,
 * and reports itself as disabled.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.util.EntityPopulator;

public class EnsureStrategy extends BaseCrashProcessor {
    public EnsureStrategy(final Context context, final ActivityTracker config, final SessionState state) {
        super(CrashType.ENSURE, context, config, state);
    }

    @Override
    public final CrashEntity process(final CrashEntity entity) {
        // No header is built here, so populate receives null instead.
        EntityPopulator.populate(entity, null, this.crashType);
        return entity;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
