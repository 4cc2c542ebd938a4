/*
 * Posted task that jumps the company pager to a fixed page without animation: kind 0 goes to the
 * second-to-last item, and any other kind goes to index 1.
 */
package com.quavoro.tv.ui.selvatro;

public final class HallPageScroller implements Runnable {
    public final SelvaTroActivity activity;
    public final int kind;

    public HallPageScroller(SelvaTroActivity selvaTroActivity, int kind) {
        this.kind = kind;
        this.activity = selvaTroActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SelvaTroActivity selvaTroActivity = this.activity;
        switch (this.kind) {
            case 0:
                // With 5 items this lands on index 3, and fewer than 2 items gives a negative
                // index.
                selvaTroActivity.getBinding().viewPager2.setCurrentItem(selvaTroActivity.getCompanyAdapter().getItems().size() - 2, false);
                return;
            default:
                selvaTroActivity.getBinding().viewPager2.setCurrentItem(1, false);
                return;
        }
    }
}
