/*
 * Wraps one serialized log payload held in the monitor's queues.
 */
package cc.dd.ff.cc.cc.cc;

public class LogRecord {
    public final String payload;

    public LogRecord(String payload) {
        this.payload = payload;
    }
}
