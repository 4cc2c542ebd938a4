// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (com.shuyu.gsyvideoplayer.video; no registry
// serves the library, and its ijkplayer engine needs native code): a plain stand-in, since the video
// player is a device here. Gives the player's standard window parts (title, back, fullscreen and
// start buttons, loading bar, ...) as plain views for the app's players to hide and wire.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class StandardGSYVideoPlayer extends GSYBaseVideoPlayer {

    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;
    private View startButton;

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** No window layout of its own; the app's players give theirs. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void init(Context context) {
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        startButton = new ImageView(context);
        mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomContainer = new View(context);
        mStartButton = new View(context);
        mThumbImageViewLayout = new ImageView(context);
        surfaceContainer = new View(context);
        mLoadingProgressView = new ProgressBar(context);
        mTopContainer = new View(context);
        super.init(context);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public View getStartButton() {
        return startButton;
    }
}
