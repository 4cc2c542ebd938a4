/*
 * Turns cumulative CPU time and traffic byte counters from the provider into per-interval deltas
 * and records each delta as a battery log entry under the task's name. onReport later adds entry
 * amounts into foreground or background totals, chosen by the entry's front flag.
 */
package cc.dd.dd.ee.listener;

import apm.core.monitor.battery.BatteryLogEntity;
import com.ralnevan.sdk.perf.traffic.TrafficStatsProvider;
import perfkit.monitor.battery.stats.core.Reporter;
import perfkit.monitor.battery.stats.core.StatsRecord;

/**
 * 周期采样，上报两次采样之间的增量
 */
public class ProcessTimeSampler extends ScheduledTask {

    public TrafficStatsProvider clock;

    public volatile boolean started;
    public long lastCpuTime = -1;
    public long lastTrafficBytes = -1;

    @Override
    public final void onReport(StatsRecord stats, BatteryLogEntity logEntity) {
        boolean isForeground = logEntity.front;
        long accumulation = logEntity.accumulation;
        if (isForeground) {
            stats.frontAccumulation += accumulation;
        } else {
            stats.backAccumulation += accumulation;
        }
    }

    /**
     * 采样
     */
    public final void sample() {
        if (!started) {
            started = true;
        }

        final long cpuTime = clock.impl.getCpuTime();
        final long trafficBytes = clock.impl.getTrafficBytes();
        // The first call only stores a baseline, since both last values start at -1. For example,
        // CPU readings of 100 and then 160 record a delta of 60 on the second call.
        if (lastTrafficBytes > -1 && lastCpuTime > -1) {
            long durCpu = cpuTime - lastCpuTime;
            long durTraffic = trafficBytes - lastTrafficBytes;

            // CPU deltas carry front=true and traffic deltas carry front=false.
            BatteryLogEntity cpuLog = new BatteryLogEntity(true,
                    name, System.currentTimeMillis(), durCpu);
            Reporter.Holder.INSTANCE.record(cpuLog);

            BatteryLogEntity trafficLog = new BatteryLogEntity(false,
                    name, System.currentTimeMillis(), durTraffic);
            Reporter.Holder.INSTANCE.record(trafficLog);
        }
        lastCpuTime = cpuTime;
        lastTrafficBytes = trafficBytes;
    }
}
