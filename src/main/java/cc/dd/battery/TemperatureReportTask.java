/*
 * Runnable that builds one temperature event from the shared battery monitor's latest temperature
 * and percent plus the device battery capacity. It tags the event with the scene and front state,
 * then hands it to the owning monitor's dispatch.
 */
package cc.dd.battery;

import monitor.core.common.util.report.ReportUtils;
import cc.dd.dd.bb.model.PerfEvent;
import sdk.internal.monitor.log.EventLogger;
import cc.dd.dd.perf.BatteryMonitor;

import org.json.JSONObject;

public class TemperatureReportTask implements Runnable {
    public final TemperatureMonitor owner;
    public final String scene;

    public TemperatureReportTask(TemperatureMonitor owner, String scene) {
        this.owner = owner;
        this.scene = scene;
    }

    @Override
    public final void run() {
        TemperatureMonitor owner = this.owner;

        try {
            JSONObject metric = new JSONObject();
            BatteryMonitor monitor = BatteryMonitor.Holder.INSTANCE;
            metric.put("battery_temperature", monitor.temperature);
            metric.put("capacity_all", ReportUtils.getBatteryCapacity());
            metric.put("capacity_pct", monitor.percent);
            JSONObject category = new JSONObject();
            category.put("scene", this.scene);
            // Inverts the owner's flag, so foreground false is reported as is_front true.
            category.put("is_front", !owner.foreground);
            owner.dispatch(new PerfEvent("temperature", "", "", metric, category, null));
            // If building or dispatching the event throws, the sample is dropped silently and this
            // log entry is skipped.
            EventLogger.log(new String[]{"temperature"});
        } catch (Exception ignored) {
        }
    }
}
