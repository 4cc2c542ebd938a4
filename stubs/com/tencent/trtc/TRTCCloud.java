// Stand-in for the Tencent LiteAV SDK's TRTCCloud (com.tencent.trtc). The served AAR needs native
// code, so real-time calls are a device here: a plain stand-in that keeps the settings it is given,
// answers entering a room with onEnterRoom(0) and leaving it with onExitRoom(0), and sends or shows
// no audio or video.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TRTCCloud {

    private static TRTCCloud instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams roomParams;
    private TRTCCloudDef.TRTCRenderParams localRenderParams;
    private TRTCCloudDef.TRTCVideoEncParam encoderParam;
    private TXCloudVideoView localView;
    private boolean localAudioMuted;
    private boolean remoteVideoMuted;
    private boolean frontCamera = true;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        if (instance != null) {
            instance.main.removeCallbacksAndMessages(null);
            instance = null;
        }
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setGSensorMode(int mode) {
    }

    public void setLocalRenderParams(TRTCCloudDef.TRTCRenderParams params) {
        localRenderParams = params;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        encoderParam = param;
    }

    /** Enters the room; the listener hears onEnterRoom(0) on the main thread. */
    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        roomParams = params;
        main.post(() -> {
            if (listener != null) {
                listener.onEnterRoom(0);
            }
        });
    }

    /** Leaves the room; the listener hears onExitRoom(0) on the main thread. */
    public void exitRoom() {
        boolean wasIn = roomParams != null;
        roomParams = null;
        localView = null;
        if (wasIn) {
            main.post(() -> {
                if (listener != null) {
                    listener.onExitRoom(0);
                }
            });
        }
    }

    public void startLocalAudio(int quality) {
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        this.frontCamera = frontCamera;
        localView = view;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public void startRemoteView(String userId, int streamType, TXCloudVideoView view) {
    }

    public void stopAllRemoteView() {
    }

    public void muteAllRemoteVideoStreams(boolean mute) {
        remoteVideoMuted = mute;
    }
}
