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

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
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
    public int mCurrentState = -1;

    protected Context mContext;
    /** The network watcher and the network type it last gave. */
    protected NetInfoModule mNetInfoModule;
    protected String mNetState = "NONE";
    /** Set when the network type changed while playing. */
    protected boolean mNetChanged;
    /** Whether a tap on the window resumes (true) rather than pauses. */
    protected boolean resumeOnTap;
    protected AudioManager mAudioManager;
    protected AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = focusChange -> { };
    /** Whether this player is shown fullscreen, and whether that copy is still up. */
    protected boolean isFullscreenPlayer;
    protected boolean fullscreenShowing;
    protected OrientationUtils mOrientationUtils;
    /** Whether leaving fullscreen waits for the rotation helper's delay. */
    protected boolean mShowFullAnimation;

    // The player's own window parts (progress, start, thumb, loading, ...); StandardGSYVideoPlayer
    // makes them as plain views that are not shown.
    protected View mBottomProgressBar;
    protected View mBottomContainer;
    protected View mStartButton;
    protected View mThumbImageViewLayout;
    protected View surfaceContainer;
    protected View mLoadingProgressView;
    protected View mTopContainer;

    protected long seekOnStart;
    protected boolean releaseWhenLossAudio = true;
    protected boolean isTouchWiget = true;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        isFullscreenPlayer = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Builds the player's window from getLayoutId() and watches the network. */
    protected void init(Context context) {
        mContext = context;
        mAudioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        createNetWorkState();
    }

    /** Creates the network watcher once and records the network type. */
    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new NetInfoModule(mContext.getApplicationContext(), type -> mNetState = type);
            mNetState = mNetInfoModule.getCurrentConnectionType();
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case STATE_NORMAL:
                changeUiToNormal();
                break;
            case STATE_PREPARING:
                changeUiToPreparingShow();
                break;
            case STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case STATE_BUFFERING:
                changeUiToPlayingBufferingShow();
                break;
            case STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case STATE_COMPLETE:
                changeUiToCompleteShow();
                break;
            case STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
    }

    // UI of each state: normal, its cleared form, preparing, playing, buffering, paused, complete, error.
    protected void changeUiToNormal() {
    }

    protected void changeUiToClear() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void changeUiToError() {
    }

    /** Starts playing: the player prepares, from seekOnStart. */
    public void startPlayLogic() {
        GSYVideoBaseManager.instance().setCurrentPosition(seekOnStart);
        setStateAndUi(STATE_PREPARING);
    }

    /** The player is prepared and plays. */
    public void startAfterPrepared() {
        setStateAndUi(STATE_PLAYING);
    }

    /** Pauses. */
    public void onVideoPause() {
        setStateAndUi(STATE_PAUSE);
    }

    /** Resumes. */
    public void onVideoResume() {
        setStateAndUi(STATE_PLAYING);
    }

    /** A touch on the progress has ended. */
    protected void onProgressTouchEnded() {
    }

    /** A tap on the window: pause or resume. */
    protected void onClickUiToggle() {
        if (resumeOnTap) {
            onVideoResume();
        } else {
            onVideoPause();
        }
    }

    /** Sets up following the device's rotation. */
    protected void setUpRotation() {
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

    public GSYVideoBaseManager getGSYVideoManager() {
        return GSYVideoBaseManager.instance();
    }

    public int getFullId() {
        return FULLSCREEN_ID;
    }

    public String getPlayTag() {
        return "";
    }

    /** Shows or hides a part of the window, if there is one. */
    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A copy of this player, for fullscreen. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        try {
            GSYBaseVideoPlayer copy = getClass().getConstructor(Context.class, Boolean.class)
                    .newInstance(context, true);
            cloneParams(this, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Copies the play settings of one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.seekOnStart = from.seekOnStart;
        to.releaseWhenLossAudio = from.releaseWhenLossAudio;
        to.isTouchWiget = from.isTouchWiget;
    }

    /** Shows a copy of this player over the whole activity and returns it. */
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        ViewGroup content = CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
        backToNormal();
        GSYBaseVideoPlayer copy = startWindowFullscreen(getContext(), actionBar, statusBar);
        copy.setId(getFullId());
        content.addView(copy, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fullscreenShowing = true;
        return copy;
    }

    /** Leaves fullscreen. */
    protected void clearFullscreenLayout() {
        backToNormal();
    }

    /** Takes the fullscreen copy off the activity, so this player shows again. */
    protected void backToNormal() {
        ViewGroup content = CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
        View full = content.findViewById(getFullId());
        if (full != null) {
            content.removeView(full);
        }
        fullscreenShowing = false;
    }
}
