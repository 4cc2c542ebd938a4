// Stand-in for the Tencent LiteAV SDK's TXVodPlayer (com.tencent.rtmp). The served AAR needs native
// code, so the video player is a device here: a plain stand-in that keeps what it is told (view,
// url, position, paused or not) and decodes nothing; its listener hears no events.
package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXVodPlayer {

    private ITXVodPlayListener listener;
    private TXCloudVideoView view;
    private String url;
    private TXVodPlayConfig config = new TXVodPlayConfig();
    private boolean playing;
    private boolean loop;
    private boolean hardwareDecode;
    private boolean mute;
    private int volume = 100;
    private float rate = 1f;
    private float position;

    public TXVodPlayer(Context context) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
        this.listener = listener;
    }

    public void setPlayerView(TXCloudVideoView view) {
        this.view = view;
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXVodPlayConfig config) {
        this.config = config;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setAudioPlayoutVolume(int volume) {
        this.volume = volume;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int startPlay(String url) {
        return startVodPlay(url);
    }

    public int startVodPlay(String url) {
        this.url = url;
        position = 0;
        playing = true;
        return 0;
    }

    public int stopPlay(boolean clearLastFrame) {
        url = null;
        playing = false;
        position = 0;
        return 0;
    }

    public void pause() {
        playing = false;
    }

    public void resume() {
        playing = url != null;
    }

    public void seek(float seconds) {
        position = Math.max(0, seconds);
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Length of the video in seconds; the stand-in decodes nothing, so it knows none. */
    public float getDuration() {
        return 0;
    }

    /** Position in seconds. */
    public float getCurrentPlaybackTime() {
        return position;
    }
}
