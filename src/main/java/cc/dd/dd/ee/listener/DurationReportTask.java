/*
 * Wraps one measured session span as a runnable. When run, it stamps the current wall-clock time
 * and records a battery log entry through the shared reporter, tagged with the session's name and
 * foreground flag.
 */
package cc.dd.dd.ee.listener;

import apm.core.monitor.battery.BatteryLogEntity;
import perfkit.monitor.battery.stats.core.Reporter;

/**
 * 上报一段会话时长
 */
public class DurationReportTask implements Runnable {

    public final boolean foreground;
    public final long duration;
    public final SessionTimer session;

    public DurationReportTask(SessionTimer aSession,boolean isForeground, long time) {
        this.foreground = isForeground;
        this.duration = time;
        this.session = aSession;
    }

    @Override
    public final void run() {
        // The timestamp is taken when the task runs, not when it is constructed.
        long timestamp = System.currentTimeMillis();
        BatteryLogEntity entity =
                new BatteryLogEntity(foreground, this.session.name, timestamp, duration);
        Reporter.Holder.INSTANCE.record(entity);
    }
}
