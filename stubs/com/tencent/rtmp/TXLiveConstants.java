// Stand-in for the Tencent LiteAV SDK's TXLiveConstants (com.tencent.rtmp). The served AAR needs
// native code, so the video player is a device here. The event codes are those the app's listeners
// also compare as plain numbers (2003 first frame, 2006 end, 2007 loading, 2014 loading done,
// -2301 and below errors); render mode 0 fills the view, as the app's comments say.
package com.tencent.rtmp;

public class TXLiveConstants {

    public static final int PLAY_EVT_RCV_FIRST_I_FRAME = 2003;
    public static final int PLAY_EVT_PLAY_END = 2006;
    public static final int PLAY_EVT_PLAY_LOADING = 2007;
    public static final int PLAY_EVT_VOD_LOADING_END = 2014;
    public static final int PLAY_ERR_NET_DISCONNECT = -2301;

    public static final int RENDER_MODE_FULL_FILL_SCREEN = 0;
}
