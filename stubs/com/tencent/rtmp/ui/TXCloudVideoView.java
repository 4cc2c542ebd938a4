// Stand-in for the Tencent LiteAV SDK's TXCloudVideoView (com.tencent.rtmp.ui). The served AAR needs
// native code, so video rendering is a device here: a plain, empty frame the players would draw into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy() {
    }
}
