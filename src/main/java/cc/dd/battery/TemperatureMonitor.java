/*
 * Periodic collector that, on each tick, posts a temperature report task tagged with the top
 * activity's class name; it registers the shared battery monitor when constructed.
 */
package cc.dd.battery;

import android.text.TextUtils;

import cc.dd.dd.perf.BatteryMonitor;
import apm.sdk.runtime.thread.PeriodicTaskScheduler;

import com.bytedance.apm.core.ActivityLifeObserver;

public class TemperatureMonitor extends BatteryMonitorBase {
    public TemperatureMonitor() {
        BatteryMonitor.Holder.INSTANCE.register();
    }

    @Override
    public final void collect() {
        // Samples only when upload is enabled and either foreground is false or background
        // sampling is allowed.
        if (this.uploadEnabled && (!this.foreground || this.backgroundEnabled)) {
            String scene = ActivityLifeObserver.getInstance().getTopActivityClassName();
            if (TextUtils.isEmpty(scene)) {
                // A null or empty class name is reported as the literal text "null".
                scene = "null";
            }
            PeriodicTaskScheduler.InstanceHolder.INSTANCE.post(new TemperatureReportTask(this, scene));
        }
    }
}
