/*
 * Mutable record of one reported event, fixed by its timestamp and name, with timing, stack,
 * message and JSON details filled in afterwards.
 */
package cc.dd.dd.tracking;

import org.json.JSONObject;

public class ReportRecord {

    public final long timestamp;
    public final String name;

    /**
     * Starts at -1 until something assigns it, and copy carries the current value over.
     */
    public long sequence = -1;

    public long startTime;

    public boolean completed = false;
    public long endTime;
    public long elapsed;
    public StackTraceElement[] stackTrace;
    public StackTraceElement[] callerStack;
    public String message;
    public String tag;

    public JSONObject extras;

    public JSONObject metadata;

    public ReportRecord(long timestamp, String name) {
        this.timestamp = timestamp;
        this.name = name;
    }

    /**
     * Makes a shallow copy: the stack arrays and JSON objects are shared with the original, so
     * changing their contents through either record shows in both.
     */
    public final ReportRecord copy() {
        final ReportRecord copy = new ReportRecord(timestamp, name);
        copy.sequence = sequence;
        copy.startTime = startTime;
        copy.completed = completed;
        copy.endTime = endTime;
        copy.elapsed = elapsed;
        copy.stackTrace = stackTrace;
        copy.callerStack = callerStack;
        copy.message = message;
        copy.tag = tag;
        copy.extras = extras;
        copy.metadata = metadata;
        return copy;
    }

}
