// Stand-in for the Tencent LiteAV SDK's V2TXLiveDef (com.tencent.live2). The served AAR needs native
// code, so the live player and pusher are a device here: a plain stand-in with the types and values
// the app uses.
package com.tencent.live2;

public class V2TXLiveDef {

    public enum V2TXLiveMode {
        TXLiveMode_RTMP
    }

    public enum V2TXLiveFillMode {
        V2TXLiveFillModeFill, V2TXLiveFillModeFit
    }

    public enum V2TXLiveAudioQuality {
        V2TXLiveAudioQualityDefault
    }

    public enum V2TXLiveVideoResolution {
        V2TXLiveVideoResolution960x540, V2TXLiveVideoResolution1280x720, V2TXLiveVideoResolution1920x1080
    }

    public enum V2TXLiveVideoResolutionMode {
        V2TXLiveVideoResolutionModePortrait
    }

    public enum V2TXLivePushStatus {
        V2TXLivePushStatusDisconnected, V2TXLivePushStatusConnecting, V2TXLivePushStatusConnectSuccess,
        V2TXLivePushStatusReconnecting
    }

    public static class V2TXLiveVideoEncoderParam {
        public V2TXLiveVideoResolution videoResolution;
        public V2TXLiveVideoResolutionMode videoResolutionMode;

        public V2TXLiveVideoEncoderParam(V2TXLiveVideoResolution resolution) {
            videoResolution = resolution;
        }
    }

    public static class V2TXLivePlayerStatistics {
        /** Video bitrate, in kbps. */
        public int videoBitrate;
    }

    public static class V2TXLivePusherStatistics {
    }
}
