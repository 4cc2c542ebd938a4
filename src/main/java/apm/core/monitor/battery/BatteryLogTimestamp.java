/*
 * Plain holder of a single timestamp value.
 */
package apm.core.monitor.battery;

public class BatteryLogTimestamp {
    public long timestamp;
}
