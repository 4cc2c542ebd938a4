/*
 * Static, process-wide trace settings: a name set, a tag, and an enabled flag that starts true.
 */
package cc.dd.dd.trace.stats;

import java.util.HashSet;

public class TraceConfig {
    public static final HashSet names = new HashSet<String>();
    public static String tag = "";
    public static boolean enabled = true;
}
