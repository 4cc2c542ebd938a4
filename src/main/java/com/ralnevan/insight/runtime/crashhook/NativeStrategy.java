/*
 * Builds native crash entities in numbered steps: step 0 creates a time-only header and populates
 * the entity, step 1 adds process and session fields, and step 2 adds runtime fields. The
 * processor reports itself disabled.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.EntityPopulator;

class NativeStrategy extends BaseCrashProcessor {
    public NativeStrategy(final Context context, final ActivityTracker config, final SessionState state) {
        super(CrashType.NATIVE, context, config, state);
    }

    @Override
    public final CrashEntity processByType(final int i, final CrashEntity crashEntity) {
        // Other step values return the base result untouched; steps 1 and 2 depend on the header
        // set at step 0.
        final CrashEntity processByType = super.processByType(i, crashEntity);
        if (i == 0) {
            final Header header = Header.create();
            header.addTimeHeader();
            processByType.setHeader(header);
            EntityPopulator.populate(processByType, header, this.crashType);
        } else if (i == 1) {
            final Header header2 = processByType.getHeader();
            header2.addProcessHeader();
            header2.addSessionHeader();
        } else if (i == 2) {
            Header.addRuntimeHeader(processByType.getHeader().json);
        }
        return processByType;
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
