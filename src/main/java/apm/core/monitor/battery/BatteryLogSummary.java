/*
 * Plain holder of a start time, an end time and a path.
 */
package apm.core.monitor.battery;

public class BatteryLogSummary {
    public long startTime;
    public long endTime;
    public String path;
}
