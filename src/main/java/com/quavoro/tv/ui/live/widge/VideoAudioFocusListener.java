/*
 * Reacts to audio focus changes for one of five video view types kept in a single ConstraintLayout
 * field, with viewType choosing the cast. The types are 0 LiveVideoView, 1 SimpleVideoView, 2
 * DanmakuAndVideoView, 3 LittleVideoView, and any other value SxhLiveVideoView. A viewType that
 * does not match the layout's real class makes the cast throw ClassCastException. Codes -1 and -2
 * are AudioManager's permanent and transient focus loss, and 1 is focus gain; other codes are
 * ignored.
 */
package com.quavoro.tv.ui.live.widge;

import android.media.AudioManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavoro.tv.ui.little.widget.LittleVideoView;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView;
import com.tencent.live2.impl.V2TXLivePlayerImpl;
import com.tencent.rtmp.TXVodPlayer;

public final class VideoAudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final int viewType;
    public final ConstraintLayout layout;

    public VideoAudioFocusListener(ConstraintLayout constraintLayout, int i) {
        this.viewType = i;
        this.layout = constraintLayout;
    }

    @Override // android.media.AudioManager.OnAudioFocusChangeListener
    public final void onAudioFocusChange(int i) {
        ConstraintLayout constraintLayout = this.layout;
        switch (this.viewType) {
            case 0:
                // Either kind of loss pauses, and only a full gain hides the tips and restarts
                // play.
                LiveVideoView liveVideoView = (LiveVideoView) constraintLayout;
                if (i != -2 && i != -1) {
                    if (i == 1) {
                        liveVideoView.hideTips();
                        liveVideoView.startPlay();
                        return;
                    }
                    return;
                }
                liveVideoView.pausePlay();
                return;
            case 1:
                int i3 = SimpleVideoView.defaultIndex;
                SimpleVideoView simpleVideoView = (SimpleVideoView) constraintLayout;
                if (i != -2 && i != -1) {
                    if (i == 1) {
                        simpleVideoView.hideTips();
                        simpleVideoView.userPaused = false;
                        simpleVideoView.startPlay(simpleVideoView.playUrl);
                        return;
                    }
                    return;
                }
                // userPaused is set before audio and video are paused separately. Each pause is
                // skipped while player is null, and a later gain clears userPaused before
                // restarting from playUrl.
                simpleVideoView.userPaused = true;
                V2TXLivePlayerImpl v2TXLivePlayerImpl = simpleVideoView.player;
                if (v2TXLivePlayerImpl != null) {
                    v2TXLivePlayerImpl.pauseAudio();
                }
                V2TXLivePlayerImpl v2TXLivePlayerImpl2 = simpleVideoView.player;
                if (v2TXLivePlayerImpl2 != null) {
                    v2TXLivePlayerImpl2.pauseVideo();
                    return;
                }
                return;
            case 2:
                // Only a permanent loss pauses this view, and only when its TXVodPlayer exists and
                // is playing. A transient loss or a gain does nothing, so playback never resumes
                // automatically here.
                if (i != -1) {
                    return;
                }
                DanmakuAndVideoView danmakuAndVideoView = (DanmakuAndVideoView) constraintLayout;
                TXVodPlayer txVodPlayer = danmakuAndVideoView.getTxVodPlayer();
                if (txVodPlayer != null && txVodPlayer.isPlaying()) {
                    danmakuAndVideoView.pausePlayback();
                    return;
                }
                return;
            case 3:
                // Either loss pauses, and gain does not resume this view.
                if (i == -2 || i == -1) {
                    ((LittleVideoView) constraintLayout).pause();
                    return;
                }
                return;
            default:
                if (i == -2 || i == -1) {
                    ((SxhLiveVideoView) constraintLayout).pause();
                    return;
                }
                return;
        }
    }
}
