/*
 * Watches an activity's system UI visibility and, when flag 4 is clear, posts a DispatchRunnable
 * with code 27 to the decor view.
 */
package app.question.host;

import android.app.Activity;
import android.view.View;

import com.quavoro.question.ui.dialog.DispatchRunnable;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final Activity activity;

    public SystemUiVisibilityListener(Activity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnSystemUiVisibilityChangeListener
    public final void onSystemUiVisibilityChange(int visibility) {
        // Fullscreen flag cleared: schedule work on the decor view
        if ((visibility & 4) == 0) {
            Activity activity = this.activity;
            // Posting defers the work to the decor view's message queue instead of running it
            // inside the visibility callback.
            activity.getWindow().getDecorView().post(new DispatchRunnable(activity, 27));
        }
    }
}
