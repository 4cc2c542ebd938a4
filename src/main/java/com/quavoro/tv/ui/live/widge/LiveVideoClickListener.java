/*
 * Routes clicks on LiveVideoView controls to the view's portrait or landscape listener, with
 * action picking the callback. Landscape actions 1, 2 and any other value first call
 * hideControls(true), then notify landListener. Portrait actions 0 and 3 call portraitListener and
 * leave the controls alone. A missing listener makes the click a no-op, except that action 3 still
 * records its analytics event.
 */
package com.quavoro.tv.ui.live.widge;

import android.view.View;

import com.quavoro.dalibrary.DAHelper;

import java.util.concurrent.ExecutorService;

public final class LiveVideoClickListener implements View.OnClickListener {
    public final int action;
    public final LiveVideoView videoView;

    public LiveVideoClickListener(LiveVideoView liveVideoView, int i) {
        this.action = i;
        this.videoView = liveVideoView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LiveVideoView liveVideoView = this.videoView;
        switch (this.action) {
            case 0:
                LiveVideoView.LiveVideoViewPortraitListener liveVideoViewPortraitListener = liveVideoView.portraitListener;
                if (liveVideoViewPortraitListener != null) {
                    liveVideoViewPortraitListener.onPortraitAction2();
                    return;
                }
                return;
            case 1:
                // Controls are hidden before the listener runs, so the listener always finds them
                // already hidden.
                liveVideoView.hideControls(true);
                LiveVideoView.LiveVideoViewLandListener liveVideoViewLandListener = liveVideoView.landListener;
                if (liveVideoViewLandListener != null) {
                    liveVideoViewLandListener.onLandAction1();
                    return;
                }
                return;
            case 2:
                liveVideoView.hideControls(true);
                LiveVideoView.LiveVideoViewLandListener liveVideoViewLandListener2 = liveVideoView.landListener;
                if (liveVideoViewLandListener2 != null) {
                    liveVideoViewLandListener2.onLandAction2();
                    return;
                }
                return;
            case 3:
                LiveVideoView.LiveVideoViewPortraitListener liveVideoViewPortraitListener2 = liveVideoView.portraitListener;
                if (liveVideoViewPortraitListener2 != null) {
                    liveVideoViewPortraitListener2.onPortraitAction1();
                }
                // The tv_1000095 event is logged whether or not portraitListener is set. It
                // carries the view's liveId as a string.
                ExecutorService executorService = DAHelper.executor;
                DAHelper.Companion.addEvent("kxzby", "tv_event", "tv_1000095", String.valueOf(liveVideoView.liveId), null, null, null, null, null, null, 4080);
                return;
            default:
                liveVideoView.hideControls(true);
                LiveVideoView.LiveVideoViewLandListener liveVideoViewLandListener3 = liveVideoView.landListener;
                if (liveVideoViewLandListener3 != null) {
                    liveVideoViewLandListener3.onLandAction3();
                    return;
                }
                return;
        }
    }
}
