/*
 * Global-layout callback; ActivityLayoutTracker detaches stored instances of it.
 */
package cc.dd.dd.trace;

import android.view.ViewTreeObserver;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    @Override
    public final void onGlobalLayout() {
        throw null;
    }
}
