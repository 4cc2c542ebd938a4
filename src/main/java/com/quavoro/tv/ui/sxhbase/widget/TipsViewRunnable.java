/*
 * Timed task for the left tips view. Kind 0 checks the pending-tips queue: if it is empty it
 * schedules a kind 1 task two seconds later, and otherwise it starts the hide animation when
 * isAnimating is set. Kind 1 only starts the hide animation if isAnimating is set, without looking
 * at the queue.
 */
package com.quavoro.tv.ui.sxhbase.widget;

public final class TipsViewRunnable implements Runnable {
    public final int kind;
    public final LeftTipsView view;

    public TipsViewRunnable(LeftTipsView leftTipsView, int i) {
        this.kind = i;
        this.view = leftTipsView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LeftTipsView leftTipsView = this.view;
                if (leftTipsView.pendingTips.isEmpty()) {
                    // nothing queued: check again after a delay
                    leftTipsView.handler.postDelayed(new TipsViewRunnable(leftTipsView, 1), 2000L);
                    return;
                } else {
                    if (leftTipsView.isAnimating) {
                        LeftTipsView.startHideAnim(leftTipsView);
                        return;
                    }
                    return;
                }
            default:
                LeftTipsView leftTipsView2 = this.view;
                if (leftTipsView2.isAnimating) {
                    LeftTipsView.startHideAnim(leftTipsView2);
                    return;
                }
                return;
        }
    }
}
