/*
 * Static state written by the lifecycle listener and read by LaunchStartTask; the resume check
 * starts armed.
 */
package perfmon.core.runtime.trace.launch;

public class LaunchState {

    public static boolean awaitingActivityResume = true;
    public static boolean hasSavedState;
    public static boolean activityCreated;
    public static String activityName = "";
    public static String startedActivityName;
}
