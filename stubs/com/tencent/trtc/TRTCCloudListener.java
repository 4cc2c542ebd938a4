// Stand-in for the Tencent LiteAV SDK's TRTCCloudListener (com.tencent.trtc). The served AAR needs
// native code, so real-time calls are a device here: a plain stand-in with the members the app
// overrides; the stand-in cloud reports entering and leaving a room and nothing else.
package com.tencent.trtc;

import android.os.Bundle;

import java.util.ArrayList;

public abstract class TRTCCloudListener {

    public void onError(int errCode, String errMsg, Bundle extraInfo) {
    }

    public void onEnterRoom(long result) {
    }

    public void onExitRoom(int reason) {
    }

    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality,
                                 ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
    }

    public void onSendFirstLocalVideoFrame(int streamType) {
    }

    public void onUserVideoAvailable(String userId, boolean available) {
    }
}
