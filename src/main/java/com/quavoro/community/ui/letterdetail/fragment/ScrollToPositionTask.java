package com.quavoro.community.ui.letterdetail.fragment;


public final class ScrollToPositionTask implements Runnable {
    public final LetterDetailFragment fragment;
    public final int position;
    public final float offsetX;
    public final float offsetY;
    public final float ratio;

    public ScrollToPositionTask(LetterDetailFragment letterDetailFragment, int i, float f, float f2, float f3) {
        this.fragment = letterDetailFragment;
        this.position = i;
        this.offsetX = f;
        this.offsetY = f2;
        this.ratio = f3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LetterDetailFragment letterDetailFragment = this.fragment;
        int i2 = this.position;
        // The casts truncate toward zero, e.g. 12.7f becomes 12 and -3.9f becomes -3.
        int i3 = (int) this.offsetX;
        int i4 = (int) this.offsetY;
        float f = this.ratio;
        // If the offset scroll succeeds nothing else runs. The fallback ignores the offsets and
        // the ratio.
        if (letterDetailFragment.scrollItemToOffset(i2, i3, i4, f)) {
            return;
        }
        // fall back to a plain smooth scroll
        letterDetailFragment.getBinding().recyclerView.smoothScrollToPosition(i2);
    }
}
