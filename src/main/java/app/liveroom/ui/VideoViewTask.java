package app.liveroom.ui;

import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.little.widget.LittleVideoView$networkCallback$1;

/**
 * Mode 0 retries playback on the view's handler; any other mode shows the network tip.
 */
public final class VideoViewTask implements Runnable {
    public final int switching_field;
    public final LittleVideoView videoView;

    public VideoViewTask(LittleVideoView littleVideoView, int i) {
        this.switching_field = i;
        this.videoView = littleVideoView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LittleVideoView littleVideoView = this.videoView;
        switch (this.switching_field) {
            case 0:
                int i = LittleVideoView.ZERO_VALUE;
                littleVideoView.updateStatusTip();
                // Each run that finds the view not paused posts exactly one successor, so a chain
                // runs every 1.5 s until isPaused is true. Posting this task again from elsewhere
                // starts a second chain.
                if (littleVideoView.isPaused) {
                    littleVideoView.playSelected();
                    return;
                } else {
                    // Retry this task until playback can start
                    littleVideoView.retryPending = true;
                    littleVideoView.mainHandler.postDelayed(new VideoViewTask(littleVideoView, 0), 1500L);
                    return;
                }
            default:
                int callbackFlag = LittleVideoView$networkCallback$1.CALLBACK_FLAG;
                int zeroValue = LittleVideoView.ZERO_VALUE;
                // Shows a fixed network-interrupted tip and schedules no retry.
                littleVideoView.showTip("当前网络中断，请更换网络环境后观看直播");
                return;
        }
    }
}
