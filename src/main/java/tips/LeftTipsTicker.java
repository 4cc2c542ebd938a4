/*
 * Runs timed steps for a left-side tips view. Code 0 schedules a code-1 step two seconds later
 * when no tips are pending. When tips are pending, it hides the current tip only if an animation
 * is running. Code 1 hides only if the view is still animating.
 */
package tips;

import com.quavoro.hr_double_push.ui.widget.LeftTipsView;

public final class LeftTipsTicker implements Runnable {
    public final int type;
    public final LeftTipsView view;

    public LeftTipsTicker(LeftTipsView leftTipsView, int i) {
        this.type = i;
        this.view = leftTipsView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                LeftTipsView leftTipsView = this.view;
                if (leftTipsView.pendingTips.isEmpty()) {
                    // postDelayed takes milliseconds, so 2000 is two seconds, and the new step
                    // runs on the looper of the view's handler.
                    leftTipsView.handler.postDelayed(new LeftTipsTicker(leftTipsView, 1), 2000L);
                    return;
                } else if (leftTipsView.isAnimating) {
                    LeftTipsView.doHideAnim(leftTipsView);
                    return;
                } else {
                    return;
                }
            default:
                LeftTipsView leftTipsView2 = this.view;
                if (leftTipsView2.isAnimating) {
                    LeftTipsView.doHideAnim(leftTipsView2);
                    return;
                }
                return;
        }
    }
}
