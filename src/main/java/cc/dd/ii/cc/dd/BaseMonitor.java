/*
 * Base for monitors, keeping the application context and the owning status provider they were
 * built with.
 */
package cc.dd.ii.cc.dd;

import android.content.Context;

public abstract class BaseMonitor {
    public final Context context;
    public final DeviceStatusProvider provider;

    public BaseMonitor(Context context, DeviceStatusProvider provider) {
        this.context = context;
        this.provider = provider;
    }
}
