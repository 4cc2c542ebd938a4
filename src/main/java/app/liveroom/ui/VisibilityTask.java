package app.liveroom.ui;

import com.quavoro.tv.ui.little.widget.NewMsgShapeTextView;

/**
 * A posted visibility change. Mode 0 hides the view with GONE (8), so it frees its layout space;
 * any other value makes it VISIBLE (0).
 */
public final class VisibilityTask implements Runnable {
    public final int switching_field;
    public final NewMsgShapeTextView textView;

    public VisibilityTask(NewMsgShapeTextView newMsgShapeTextView, int i) {
        this.switching_field = i;
        this.textView = newMsgShapeTextView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        NewMsgShapeTextView newMsgShapeTextView = this.textView;
        switch (this.switching_field) {
            case 0:
                int i = NewMsgShapeTextView.ZERO_VALUE;
                newMsgShapeTextView.setVisibility(8);
                return;
            default:
                int zeroValue = NewMsgShapeTextView.ZERO_VALUE;
                newMsgShapeTextView.setVisibility(0);
                return;
        }
    }
}
