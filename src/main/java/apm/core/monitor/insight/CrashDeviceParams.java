/*
 * Gives crash reports the device id from the params of the owning CrashInitializer, and never
 * gives a user id.
 */
package apm.core.monitor.insight;

import android.text.TextUtils;

import com.ralnevan.insight.MonitorCrash;

public class CrashDeviceParams implements MonitorCrash.Config.IDynamicParams {
    public final CrashInitializer owner;

    public CrashDeviceParams(CrashInitializer crashInitializer) {
        this.owner = crashInitializer;
    }

    @Override
    public final String getDid() {
        CrashInitializer initializer = this.owner;
        // Null params or an empty did yield null rather than an empty string.
        if (initializer.params == null || TextUtils.isEmpty(initializer.params.getDid())) {
            return null;
        }
        return this.owner.params.getDid();
    }

    @Override
    public final String getUserId() {
        return null;
    }
}
