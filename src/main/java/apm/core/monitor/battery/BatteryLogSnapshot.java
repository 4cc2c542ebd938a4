/*
 * A LogEntry subtype that only forwards to the superclass constructors, one of which takes start,
 * end, block and page.
 */
package apm.core.monitor.battery;

public class BatteryLogSnapshot extends LogEntry {
    public BatteryLogSnapshot() {
        super();
    }

    public BatteryLogSnapshot(long start, long end, String block, String page) {
        super(start, end, block, page);
    }
}
