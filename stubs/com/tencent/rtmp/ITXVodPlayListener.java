// Stand-in for the Tencent LiteAV SDK's ITXVodPlayListener (com.tencent.rtmp). The served AAR needs
// native code, so the video player is a device here: a plain stand-in; the stand-in player reports
// nothing.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXVodPlayListener {

    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
