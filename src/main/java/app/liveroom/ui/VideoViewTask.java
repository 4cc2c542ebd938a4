/*
 * Runs a posted step for a LittleVideoView: mode 0 refreshes the status tip and then either
 * resumes playback or reschedules itself, and any other mode shows a network-loss tip.
 */
package app.liveroom.ui;

import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.little.widget.LittleVideoView$networkCallback$1;

public final class VideoViewTask implements Runnable {
    public final int mode;
    public final LittleVideoView videoView;

    public VideoViewTask(LittleVideoView littleVideoView, int mode) {
        this.mode = mode;
        this.videoView = littleVideoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                videoView.updateStatusTip();
                // A paused view resumes at once; otherwise retryPending is set and a fresh mode-0
                // task runs on mainHandler after 1500 ms, repeating every 1.5 s until isPaused is
                // true.
                if (videoView.isPaused) {
                    videoView.playSelected();
                    return;
                } else {
                    // Retry this task until playback can start
                    videoView.retryPending = true;
                    videoView.mainHandler.postDelayed(new VideoViewTask(videoView, 0), 1500L);
                    return;
                }
            default:
                int callbackFlag = LittleVideoView$networkCallback$1.CALLBACK_FLAG;
                videoView.showTip("当前网络中断，请更换网络环境后观看直播");
                return;
        }
    }
}
