// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer; no registry serves the
// library, and its ijkplayer engine needs native code): a plain stand-in, since the player is a
// device here.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    /** Stops whatever plays and forgets its position. */
    public static void releaseAllVideos() {
        GSYVideoBaseManager.instance().release();
    }
}
