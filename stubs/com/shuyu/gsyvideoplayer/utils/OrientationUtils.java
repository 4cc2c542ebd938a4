// Stand-in for GSYVideoPlayer's screen-rotation helper (com.shuyu.gsyvideoplayer.utils; no registry
// serves the library): a plain stand-in with the members the app's players call.
package com.shuyu.gsyvideoplayer.utils;

public class OrientationUtils {

    private boolean enabled = true;

    /** Delay (ms) before a fullscreen player goes back to its place. */
    public int backToPortraitVideo() {
        return 0;
    }

    /** Turns following the device's rotation on or off. */
    public void setEnable(boolean enable) {
        enabled = enable;
    }

    /** Stops following the device's rotation. */
    public void releaseListener() {
        enabled = false;
    }
}
