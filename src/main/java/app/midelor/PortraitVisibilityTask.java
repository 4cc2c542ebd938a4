package app.midelor;

import android.view.View;

import com.quavoro.tv.ui.live.widge.portrait.NewMsgShapeTextView;

/**
 * The portrait counterpart of the posted visibility change. Mode 0 hides the view with GONE;
 * any other value shows it with VISIBLE.
 */
public final class PortraitVisibilityTask implements Runnable {
    public final int mode;
    public final NewMsgShapeTextView textView;

    public PortraitVisibilityTask(NewMsgShapeTextView newMsgShapeTextView, int mode) {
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
