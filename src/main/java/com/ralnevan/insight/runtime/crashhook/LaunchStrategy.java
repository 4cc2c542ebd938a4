/*
 * Builds launch crash entities in numbered steps on top of the base processByType, with each step
 * adding specific fields to one shared header.
 */
package com.ralnevan.insight.runtime.crashhook;

import android.content.Context;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.device.DeviceIdProvider;
import com.ralnevan.insight.entity.CrashEntity;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.util.EntityPopulator;

class LaunchStrategy extends BaseCrashProcessor {
    public LaunchStrategy(final Context context, final ActivityTracker config, final SessionState state) {
        super(CrashType.LAUNCH, context, config, state);
    }

    @Override
    public final CrashEntity processByType(final int n, final CrashEntity crashEntity) {
        // The base result is always taken first; step values other than 0, 1, 2 and 5 return it
        // unchanged.
        final CrashEntity processByType = super.processByType(n, crashEntity);
        final Context context = this.context;
        // Step 0 creates a time-only header and populates the entity. Steps 1, 2 and 5 read that
        // header through getHeader, which this class sets only at step 0, so step 0 must run first
        // on the same entity.
        if (n == 0) {
            final Header header = Header.create();
            header.addTimeHeader();
            processByType.setHeader(header);
            EntityPopulator.populate(processByType, header, this.crashType);
        } else if (n != 1) {
            if (n != 2) {
                if (n == 5) {
                    Header.addCommonHeader(processByType.getHeader());
                }
            } else {
                Header.addRuntimeHeader(processByType.getHeader().json);
                try {
                    // A failure to read the device id is swallowed, leaving launch_did absent from
                    // the header.
                    processByType.getHeader().json.put("launch_did", DeviceIdProvider.getDeviceId(context));
                } catch (Throwable t) {
                }
            }
        } else {
            final Header header2 = processByType.getHeader();
            header2.addProcessHeader();
            header2.addSessionHeader();
        }
        return processByType;
    }
}
