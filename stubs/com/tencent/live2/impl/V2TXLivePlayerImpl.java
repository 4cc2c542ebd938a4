// Stand-in for the Tencent LiteAV SDK's V2TXLivePlayerImpl (com.tencent.live2.impl). The served AAR
// needs native code, so the live player is a device here: a plain stand-in that keeps what it is
// told (view, url, paused or not) and plays nothing; its observer hears nothing.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePlayerObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayerImpl extends V2TXLivePlayer {

    private V2TXLivePlayerObserver observer;
    private TXCloudVideoView view;
    private V2TXLiveDef.V2TXLiveFillMode fillMode = V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFill;
    private String url;
    private float minCache;
    private float maxCache;
    private boolean videoPaused;
    private boolean audioPaused;

    public V2TXLivePlayerImpl(Context context) {
    }

    @Override
    public void setObserver(V2TXLivePlayerObserver observer) {
        this.observer = observer;
    }

    @Override
    public int setRenderView(TXCloudVideoView view) {
        this.view = view;
        return 0;
    }

    @Override
    public int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode) {
        fillMode = mode;
        return 0;
    }

    @Override
    public int startLivePlay(String url) {
        this.url = url;
        videoPaused = false;
        audioPaused = false;
        return 0;
    }

    @Override
    public int stopPlay() {
        url = null;
        return 0;
    }

    /** Switches the started stream to the url; -1 when none is started. */
    @Override
    public int switchStream(String url) {
        if (this.url == null) {
            return -1;
        }
        this.url = url;
        return 0;
    }

    @Override
    public int setCacheParams(float minTime, float maxTime) {
        minCache = minTime;
        maxCache = maxTime;
        return 0;
    }

    /** The stream started or switched to last; null once stopped. */
    public String getUrl() {
        return url;
    }

    /** 1 while a stream is started, else 0. */
    @Override
    public int isPlaying() {
        return url != null ? 1 : 0;
    }

    @Override
    public int pauseVideo() {
        videoPaused = true;
        return 0;
    }

    @Override
    public int resumeVideo() {
        videoPaused = false;
        return 0;
    }

    @Override
    public int pauseAudio() {
        audioPaused = true;
        return 0;
    }

    @Override
    public int resumeAudio() {
        audioPaused = false;
        return 0;
    }
}
