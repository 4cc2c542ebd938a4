/*
 * Runnable that scrolls the fragment's list to a position. It first tries scrollItemToOffset with
 * the offsets and ratio, and only if that returns false does it fall back to
 * smoothScrollToPosition.
 */
package com.quavoro.community.ui.letterdetail.fragment;


public final class ScrollToPositionTask implements Runnable {
    public final LetterDetailFragment fragment;
    public final int position;
    public final float offsetX;
    public final float offsetY;
    public final float ratio;

    public ScrollToPositionTask(LetterDetailFragment fragment, int position, float offsetX, float offsetY, float ratio) {
        this.fragment = fragment;
        this.position = position;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.ratio = ratio;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LetterDetailFragment letterDetailFragment = this.fragment;
        int targetPosition = this.position;
        // The int cast truncates toward zero, so 12.9f becomes 12 and -3.7f becomes -3.
        int xOffset = (int) this.offsetX;
        int yOffset = (int) this.offsetY;
        float scrollRatio = this.ratio;
        if (letterDetailFragment.scrollItemToOffset(targetPosition, xOffset, yOffset, scrollRatio)) {
            return;
        }
        // fall back to a plain smooth scroll
        letterDetailFragment.getBinding().recyclerView.smoothScrollToPosition(targetPosition);
    }
}
