/*
 * Deferred playback step for a SimpleVideoView. Action 0 resumes through the static resumePlayback
 * helper, and any other action restarts from playUrl via startPlay.
 */
package com.quavoro.tv.ui.live.widge;

public final class SimpleVideoRunnable implements Runnable {
    public final int action;
    public final SimpleVideoView videoView;

    public SimpleVideoRunnable(SimpleVideoView simpleVideoView, int action) {
        this.action = action;
        this.videoView = simpleVideoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SimpleVideoView simpleVideoView = this.videoView;
        switch (this.action) {
            case 0:
                SimpleVideoView.resumePlayback(simpleVideoView);
                return;
            default:
                // playUrl is read when the runnable runs, not when it was created, so a URL set in
                // between is the one played.
                simpleVideoView.startPlay(simpleVideoView.playUrl);
                return;
        }
    }
}
