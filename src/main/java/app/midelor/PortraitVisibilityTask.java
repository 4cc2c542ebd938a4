package app.midelor;

import com.quavoro.tv.ui.live.widge.portrait.NewMsgShapeTextView;

/**
 * The portrait counterpart of the posted visibility change. Mode 0 hides the view with GONE (8);
 * any other value shows it with VISIBLE (0).
 */
public final class PortraitVisibilityTask implements Runnable {
    public final int switching_field;
    public final NewMsgShapeTextView textView;

    public PortraitVisibilityTask(NewMsgShapeTextView newMsgShapeTextView, int i) {
        this.switching_field = i;
        this.textView = newMsgShapeTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewMsgShapeTextView newMsgShapeTextView = this.textView;
        switch (this.switching_field) {
            case 0:
                newMsgShapeTextView.setVisibility(8);
                return;
            default:
                newMsgShapeTextView.setVisibility(0);
                return;
        }
    }
}
