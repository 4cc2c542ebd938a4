/*
 * Gives subclasses empty, final versions of these activity, saved-state and foreground callbacks,
 * so trackers built on EventTracker can register as lifecycle listeners but cannot react to these
 * hooks.
 */
package perf.apm.core.tracking.frame;

import android.app.Activity;
import android.os.Bundle;

import apm.common.report.api.contract.ActivityLifecycleListener;
import cc.dd.dd.tracking.EventTracker;

public abstract class ActivityCallbacks extends EventTracker implements ActivityLifecycleListener {
    @Override
    public final void onActivityCreated(Activity activity) {}

    @Override
    public final void onActivityStarted(Activity activity) {}

    @Override
    public final void onActivityStopped(Activity activity) {}

    @Override
    public final void onActivitySaveInstanceState(Bundle outState) {}

    @Override
    public final void onForeground() {}
}
