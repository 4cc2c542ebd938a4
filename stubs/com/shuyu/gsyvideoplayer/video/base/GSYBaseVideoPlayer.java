// Stand-in for GSYVideoPlayer's GSYBaseVideoPlayer (com.shuyu.gsyvideoplayer.video.base; no registry
// serves the library, and its ijkplayer engine needs native code): a plain stand-in, since the video
// player is a device here. It holds the fields and the UI-state hooks the app's players read and
// override, under the names they use; starting never gets past "preparing", as nothing decodes.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.graphics.Point;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.OooO0o_2;
import com.shuyu.gsyvideoplayer.utils.OooO0O0_2;
import com.shuyu.gsyvideoplayer.utils.OooOo00_2;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

public abstract class GSYBaseVideoPlayer extends FrameLayout {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_PAUSE = 5;
    public static final int STATE_COMPLETE = 6;
    public static final int STATE_ERROR = 7;

    private static final int FULLSCREEN_ID = View.generateViewId();

    /** Current state, one of the STATE_ values (-1 before any). */
    public int OoooOO0 = -1;

    protected Context oo000o;
    /** The network watcher and the network type it last gave. */
    protected OooOo00_2 oo0o0Oo;
    protected String o0ooOOo = "NONE";
    /** Set when the network type changed while playing. */
    protected boolean OoooooO;
    /** Whether a tap on the window resumes (true) rather than pauses. */
    protected boolean o00Ooo;
    protected AudioManager o00o0O;
    protected AudioManager.OnAudioFocusChangeListener o0O0O00 = focusChange -> { };
    /** Whether this player is shown fullscreen, and whether that copy is still up. */
    protected boolean o000o00;
    protected boolean OooooOo;
    protected OrientationUtils o000o00o;
    /** Whether leaving fullscreen waits for the rotation helper's delay. */
    protected boolean o000OoOO;

    // The player's own window parts (progress, start, thumb, loading, ...); StandardGSYVideoPlayer
    // makes them as plain views that are not shown.
    protected View o000O0oo;
    protected View o000O0o0;
    protected View o000OoO;
    protected View o000O0oO;
    protected View Oooo0oO;
    protected View o000Ooo;
    protected View o000O0O0;

    protected long seekOnStart;
    protected boolean releaseWhenLossAudio = true;
    protected boolean isTouchWiget = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        OooOoo0(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        o000o00 = Boolean.TRUE.equals(fullFlag);
        OooOoo0(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        OooOoo0(context);
    }

    public abstract int getLayoutId();

    /** Builds the player's window from getLayoutId() and watches the network. */
    protected void OooOoo0(Context context) {
        oo000o = context;
        o00o0O = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        OooOoO();
    }

    /** Creates the network watcher once and records the network type. */
    protected void OooOoO() {
        if (oo0o0Oo == null) {
            oo0o0Oo = new OooOo00_2(oo000o.getApplicationContext(), type -> o0ooOOo = type);
            o0ooOOo = oo0o0Oo.OooO0O0();
        }
    }

    protected void setStateAndUi(int state) {
        OoooOO0 = state;
        switch (state) {
            case STATE_NORMAL:
                o00O0O();
                break;
            case STATE_PREPARING:
                o00Ooo();
                break;
            case STATE_PLAYING:
                o00o0O();
                break;
            case STATE_BUFFERING:
                o0ooOoO();
                break;
            case STATE_PAUSE:
                o00ooo();
                break;
            case STATE_COMPLETE:
                o0OoOo0();
                break;
            case STATE_ERROR:
                ooOO();
                break;
            default:
                break;
        }
    }

    // UI of each state: normal, its cleared form, preparing, playing, buffering, paused, complete, error.
    protected void o00O0O() {
    }

    protected void o00Oo0() {
    }

    protected void o00Ooo() {
    }

    protected void o00o0O() {
    }

    protected void o0ooOoO() {
    }

    protected void o00ooo() {
    }

    protected void o0OoOo0() {
    }

    protected void ooOO() {
    }

    /** Starts playing: the player prepares, from seekOnStart. */
    public void OooooOO() {
        OooO0o_2.OooooOO().setCurrentPosition(seekOnStart);
        setStateAndUi(STATE_PREPARING);
    }

    /** The player is prepared and plays. */
    public void Ooooo0o() {
        setStateAndUi(STATE_PLAYING);
    }

    /** Pauses. */
    public void OooO0O0() {
        setStateAndUi(STATE_PAUSE);
    }

    /** Resumes. */
    public void OoooOO0() {
        setStateAndUi(STATE_PLAYING);
    }

    /** A touch on the progress has ended. */
    protected void Oooo0OO() {
    }

    /** A tap on the window: pause or resume. */
    protected void Oooo0oO() {
        if (o00Ooo) {
            OoooOO0();
        } else {
            OooO0O0();
        }
    }

    /** Sets up following the device's rotation. */
    protected void o000o00O() {
    }

    public void setSeekOnStart(long position) {
        seekOnStart = position;
    }

    public void setReleaseWhenLossAudio(boolean release) {
        releaseWhenLossAudio = release;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.isTouchWiget = isTouchWiget;
    }

    public OooO0o_2 getGSYVideoManager() {
        return OooO0o_2.OooooOO();
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public String getPlayTag() {
        return "";
    }

    /** Shows or hides a part of the window, if there is one. */
    protected void o0000(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A copy of this player, for fullscreen. */
    public GSYBaseVideoPlayer o000OO0o(Context context, boolean actionBar, boolean statusBar) {
        try {
            GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class, Boolean.class)
                    .newInstance(context, true);
            o0000oOO(this, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies the play settings of one player to another. */
    protected void o0000oOO(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.seekOnStart = from.seekOnStart;
        to.releaseWhenLossAudio = from.releaseWhenLossAudio;
        to.isTouchWiget = from.isTouchWiget;
    }

    /** Shows a copy of this player over the whole activity and returns it. */
    public GSYBaseVideoPlayer o0OoO0o(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = OooO0O0_2.OooOOOO(getContext()).findViewById(android.R.id.content);
        o0000o0();
        GSYBaseVideoPlayer copy = o000OO0o(getContext(), actionBar, statusBar);
        copy.setId(getFullId());
        content.addView(copy, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        OooooOo = true;
        return copy;
    }

    /** Leaves fullscreen. */
    protected void o0000oO0() {
        o0000o0();
    }

    /** Takes the fullscreen copy off the activity, so this player shows again. */
    protected void o0000o0() {
        ViewGroup content = OooO0O0_2.OooOOOO(getContext()).findViewById(android.R.id.content);
        View full = content.findViewById(getFullId());
        if (full != null) {
            content.removeView(full);
        }
        OooooOo = false;
    }
}
