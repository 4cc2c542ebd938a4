// Stand-in for the Tencent LiteAV SDK's V2TXLivePusherImpl (com.tencent.live2.impl). The served AAR
// needs native code, so the camera, microphone and live pusher are a device here: a plain stand-in
// that keeps what it is told (settings, camera and push state) and captures or sends nothing; its
// observer hears nothing.
package com.tencent.live2.impl;

import android.content.Context;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.live2.V2TXLiveDef;
import com.tencent.live2.V2TXLivePusherObserver;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.HashMap;
import java.util.Map;

public class V2TXLivePusherImpl {

    /** The audio effects of the push. */
    public static class AudioEffectManager {
        private boolean voiceEarMonitor;

        public void enableVoiceEarMonitor(boolean enable) {
            voiceEarMonitor = enable;
        }
    }

    /** The camera of the push. */
    public static class DeviceManager {
        private boolean autoFocus;
        private boolean torch;
        private boolean frontCamera = true;

        public void enableCameraAutoFocus(boolean enable) {
            autoFocus = enable;
        }

        public void enableCameraTorch(boolean enable) {
            torch = enable;
        }

        public void switchCamera(boolean frontCamera) {
            this.frontCamera = frontCamera;
        }
    }

    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private final AudioEffectManager audioEffectManager = new AudioEffectManager();
    private final DeviceManager deviceManager = new DeviceManager();
    private final Map<String, Object> properties = new HashMap<>();
    private V2TXLivePusherObserver observer;
    private TXCloudVideoView renderView;
    private V2TXLiveDef.V2TXLiveAudioQuality audioQuality;
    private V2TXLiveDef.V2TXLiveVideoEncoderParam videoQuality;
    private boolean encoderMirror;
    private boolean cameraOn;
    private boolean microphoneOn;
    private String pushUrl;

    public V2TXLivePusherImpl(Context context, V2TXLiveDef.V2TXLiveMode mode) {
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public AudioEffectManager getAudioEffectManager() {
        return audioEffectManager;
    }

    public DeviceManager getDeviceManager() {
        return deviceManager;
    }

    public void setObserver(V2TXLivePusherObserver observer) {
        this.observer = observer;
    }

    public int setRenderView(TXCloudVideoView view) {
        renderView = view;
        return 0;
    }

    public int setAudioQuality(V2TXLiveDef.V2TXLiveAudioQuality quality) {
        audioQuality = quality;
        return 0;
    }

    public int setVideoQuality(V2TXLiveDef.V2TXLiveVideoEncoderParam param) {
        videoQuality = param;
        return 0;
    }

    public int setEncoderMirror(boolean mirror) {
        encoderMirror = mirror;
        return 0;
    }

    public int setProperty(String key, Object value) {
        properties.put(key, value);
        return 0;
    }

    public int startCamera(boolean frontCamera) {
        deviceManager.switchCamera(frontCamera);
        cameraOn = true;
        return 0;
    }

    public int stopCamera() {
        cameraOn = false;
        return 0;
    }

    public int startMicrophone() {
        microphoneOn = true;
        return 0;
    }

    public int stopMicrophone() {
        microphoneOn = false;
        return 0;
    }

    public int startPush(String url) {
        pushUrl = url;
        return 0;
    }

    public int stopPush() {
        pushUrl = null;
        return 0;
    }

    /** 1 while pushing, else 0. */
    public int isPushing() {
        return pushUrl != null ? 1 : 0;
    }

    /** No camera frame exists here, so no snapshot reaches the observer. */
    public int snapshot() {
        return 0;
    }

    public void release() {
        stopCamera();
        stopMicrophone();
        stopPush();
        observer = null;
        renderView = null;
    }
}
