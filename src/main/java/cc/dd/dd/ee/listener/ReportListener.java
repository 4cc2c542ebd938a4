/*
 * Declares lifecycle callbacks plus onReport, which delivers traffic statistics together with a
 * battery log entry.
 */
package cc.dd.dd.ee.listener;

import apm.core.monitor.battery.BatteryLogEntity;
import cc.dd.dd.monitor.stats.TrafficStats;

public interface ReportListener {
    void onReport(TrafficStats trafficStats, BatteryLogEntity batteryLogEntity);

    void onStart();

    void onStop();

    void onFinish();
}
