// Stand-in for the Tencent LiteAV SDK's V2TXLivePlayer (com.tencent.live2). The served AAR needs
// native code, so the live player is a device here: a plain stand-in with the members the app calls.
package com.tencent.live2;

import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class V2TXLivePlayer {

    public abstract void setObserver(V2TXLivePlayerObserver observer);

    public abstract int setRenderView(TXCloudVideoView view);

    public abstract int setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode mode);

    public abstract int startLivePlay(String url);

    public abstract int stopPlay();

    /** Moves to another stream of the same broadcast. */
    public abstract int switchStream(String url);

    /** Least and most seconds of stream to buffer. */
    public abstract int setCacheParams(float minTime, float maxTime);

    public abstract int isPlaying();

    public abstract int pauseVideo();

    public abstract int resumeVideo();

    public abstract int pauseAudio();

    public abstract int resumeAudio();
}
