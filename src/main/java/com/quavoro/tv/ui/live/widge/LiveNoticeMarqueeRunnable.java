/*
 * Holds the posted steps of a LiveNoticeMarqueeView's notice scrolling. Action 0 advances the
 * scroll through the view's static advanceScroll. Any other action finishes the current text and
 * either queues the next advance or ends the run. Posting through the view keeps each step on its
 * message queue.
 */
package com.quavoro.tv.ui.live.widge;

import kotlin.jvm.functions.Function0;

public final class LiveNoticeMarqueeRunnable implements Runnable {
    public final int action;
    public final LiveNoticeMarqueeView view;

    public LiveNoticeMarqueeRunnable(LiveNoticeMarqueeView liveNoticeMarqueeView, int i) {
        this.action = i;
        this.view = liveNoticeMarqueeView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LiveNoticeMarqueeView liveNoticeMarqueeView = this.view;
        switch (this.action) {
            case 0:
                LiveNoticeMarqueeView.advanceScroll(liveNoticeMarqueeView);
                return;
            case 1:
                // Case 1 and the default do the same work. If pendingTexts is empty, currentText
                // is cleared and scrollEndCallback runs once, if set. Otherwise an action-0
                // runnable is posted, so the next text scrolls later rather than inline.
                liveNoticeMarqueeView.hasCurrentText = true;
                if (liveNoticeMarqueeView.pendingTexts.isEmpty()) {
                    liveNoticeMarqueeView.currentText = null;
                    Function0 function0 = liveNoticeMarqueeView.scrollEndCallback;
                    if (function0 != null) {
                        function0.invoke();
                        return;
                    }
                    return;
                }
                liveNoticeMarqueeView.post(new LiveNoticeMarqueeRunnable(liveNoticeMarqueeView, 0));
                return;
            default:
                liveNoticeMarqueeView.hasCurrentText = true;
                if (liveNoticeMarqueeView.pendingTexts.isEmpty()) {
                    liveNoticeMarqueeView.currentText = null;
                    Function0 function02 = liveNoticeMarqueeView.scrollEndCallback;
                    if (function02 != null) {
                        function02.invoke();
                        return;
                    }
                    return;
                }
                liveNoticeMarqueeView.post(new LiveNoticeMarqueeRunnable(liveNoticeMarqueeView, 0));
                return;
        }
    }
}
