// Stand-in for GSYVideoPlayer's video manager (com.shuyu.gsyvideoplayer; no registry serves the
// library, and its ijkplayer engine needs native code): a plain stand-in, since the player is a
// device here. Holds what the app sets and reads: the mute switch and the play position.
package com.shuyu.gsyvideoplayer;

public class GSYVideoBaseManager {

    private static GSYVideoBaseManager instance;

    private boolean mute;
    private long currentPosition;

    /** The shared manager. */
    public static synchronized GSYVideoBaseManager instance() {
        if (instance == null) {
            instance = new GSYVideoBaseManager();
        }
        return instance;
    }

    /** Mutes or unmutes the player. */
    public void setNeedMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(long position) {
        currentPosition = position;
    }

    void release() {
        currentPosition = 0;
    }
}
