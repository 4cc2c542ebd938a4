package app.liveroom.ui;

import android.view.View;

import com.quavoro.tv.ui.little.widget.NewMsgShapeTextView;

/**
 * A posted visibility change. Mode 0 hides the view with GONE, so it frees its layout space;
 * any other value makes it VISIBLE.
 */
public final class VisibilityTask implements Runnable {
    public final int mode;
    public final NewMsgShapeTextView textView;

    public VisibilityTask(NewMsgShapeTextView newMsgShapeTextView, int mode) {
        this.mode = mode;
        this.textView = newMsgShapeTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                textView.setVisibility(View.GONE);
                return;
            default:
                textView.setVisibility(View.VISIBLE);
                return;
        }
    }
}
