/*
 * Records Activity lifecycle callbacks into the shared LaunchState flags that LaunchStartTask
 * later reads to classify a return to an activity. A stop re-arms the resume check and remembers
 * the stopped activity, a start remembers the started one, and saving instance state records
 * whether a bundle existed.
 */
package perfmon.core.runtime.trace.launch;

import android.app.Activity;
import android.os.Bundle;

public class ActivityLifecycleListener implements perfmon.core.lifecycle.activity.callback.ActivityLifecycleListener {

    @Override
    public final void onActivityStopped(Activity activity) {
        LaunchState.awaitingActivityResume = true;
        LaunchState.activityCreated = false;
        LaunchState.activityName = activity.getComponentName().toShortString();
    }

    @Override
    public final void onActivitySaveInstanceState(Bundle bundle) {
        LaunchState.hasSavedState = bundle != null;
        LaunchState.activityCreated = true;
    }

    @Override
    public final void onActivityCreated(Activity activity) {
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        LaunchState.startedActivityName = activity.getComponentName().toShortString();
    }
}
