/*
 * Runnable posted with a page name that stamps resume-end times in LaunchTracker and, after a
 * stop, reports the return as launch mode 4 or 3.
 */
package perfmon.core.runtime.trace.launch;

public class LaunchStartTask implements Runnable {

    public final String pageName;

    public LaunchStartTask(String pageName) {
        this.pageName = pageName;
    }

    @Override
    public final void run() {
        // Only the first run fills the warm resume end and first page name; later runs leave them
        // alone.
        if (LaunchTracker.warmActivityOnResumeEnd == 0) {
            LaunchTracker.firstPageName = pageName;
            LaunchTracker.warmActivityOnResumeEnd = System.currentTimeMillis();
        }
        LaunchTracker.activityOnResumeEnd = System.currentTimeMillis();

        LaunchTracker.currentPageName = pageName;
        if (!LaunchState.awaitingActivityResume) {
            return;
        }

        LaunchState.awaitingActivityResume = false;
        // Skips reporting unless the activity stopped last is the same one started last.
        if (!LaunchState.activityName.equals(LaunchState.startedActivityName)) {
            return;
        }

        if (LaunchState.activityCreated && !LaunchState.hasSavedState) {
            LaunchTracker.tryReportLaunch(4, false);
        } else if (!LaunchState.activityCreated) {
            LaunchTracker.tryReportLaunch(3, false);
        }
    }
}
