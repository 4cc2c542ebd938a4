/*
 * Base class for a timed, tagged record with JSON extras and a captured stack trace, which
 * formatStackTrace renders as text.
 */
package cc.dd.dd.ee.listener.model;

import org.json.JSONObject;

public abstract class ThrowableInfo {

    public long timestamp;
    public long duration;
    public String message;
    public String tag;
    public JSONObject extras;
    public StackTraceElement[] stackTrace;

    // Skips the first nine frames
    public final String formatStackTrace() {
        final StringBuilder sb = new StringBuilder();
        final StackTraceElement[] stackTrace = this.stackTrace;
        // Each kept frame becomes one tab-indented "at" line, so twelve frames yield three lines
        // and nine or fewer yield an empty string.
        for (int i = 9, N = stackTrace.length; i < N; i++) {
            sb.append("\tat ").append(stackTrace[i].toString()).append("\n");
        }
        return sb.toString();
    }

}
