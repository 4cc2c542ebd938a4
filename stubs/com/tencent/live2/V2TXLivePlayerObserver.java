// Stand-in for the Tencent LiteAV SDK's V2TXLivePlayerObserver (com.tencent.live2). The served AAR
// needs native code, so the live player is a device here: a plain stand-in with the members the
// app overrides. The stand-in player reports nothing.
package com.tencent.live2;

import android.os.Bundle;

public abstract class V2TXLivePlayerObserver {

    public void onError(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onWarning(V2TXLivePlayer player, int code, String msg, Bundle extraInfo) {
    }

    public void onVideoLoading(V2TXLivePlayer player, Bundle extraInfo) {
    }

    public void onVideoPlaying(V2TXLivePlayer player, boolean firstPlay, Bundle extraInfo) {
    }

    public void onVideoResolutionChanged(V2TXLivePlayer player, int width, int height) {
    }

    public void onStatisticsUpdate(V2TXLivePlayer player, V2TXLiveDef.V2TXLivePlayerStatistics statistics) {
    }
}
