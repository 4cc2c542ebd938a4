/*
 * Activity lifecycle listener whose only active callback removes a stored LayoutListener from a
 * newly created activity's decor view tree and then clears the field; its other callbacks do
 * nothing.
 */
package cc.dd.dd.trace;

import android.app.Activity;
import android.os.Bundle;

import apm.common.report.api.contract.ActivityLifecycleListener;

public class ActivityLayoutTracker implements ActivityLifecycleListener {
    public LayoutListener layoutListener;

    @Override
    public final void onActivitySaveInstanceState(Bundle outState) {
    }

    @Override
    public final void onActivityCreated(Activity activity) {
        try {
            if (layoutListener != null) {
                // If removal throws, the exception is ignored and the field keeps its listener,
                // since the reset is skipped.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
                layoutListener = null;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onForeground() {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
