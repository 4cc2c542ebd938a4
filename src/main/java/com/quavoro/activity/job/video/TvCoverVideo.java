/*
 * Runs a cover video tied to a TvInfoBean on top of StandardGSYVideoPlayer. The stock controls are
 * hidden, and a live or replay label, a mute toggle, a cellular notice and a continue group are
 * shown according to the player state. The play position is saved into the bean when the state
 * becomes 0 or 5. startPlayLogic seeks to that position unless the bean is marked complete.
 * Network type changes from NetInfoModule either pause playback or show the cellular notice,
 * depending on the mobile-play setting. setTvInfoBean must be called before playback or any UI
 * change, because many methods dereference tvInfo.
 */
package com.quavoro.activity.job.video;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.view.ViewKt;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.quavoro.activity.R;
import com.quavoro.baselibrary.config.AppConfig;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.dalibrary.TrackingSdk;
import com.quavoro.ktutils.core.DimensionUtils;
import com.quavoro.model.http.response.TvInfoBean;
import com.quavoro.setting_export.SettingExport;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

public class TvCoverVideo extends StandardGSYVideoPlayer {

    private ShapeTextView liveView;
    private ShapeTextView replayView;
    private Group timeGroup;
    private Group continueGroup;
    private TvInfoBean tvInfo;
    private TextView cellularNotice;
    /**
     * Non-null only while a hide of cellularNotice is scheduled. It is cleared by
     * hideCellularNotice and by changeUiToNormal.
     */
    private Runnable hideNoticeTask;
    private ImageView muteIcon;
    private ImageView thumbImage;
    private String coverUrl;
    private int coverResId;
    /**
     * Passed as the page argument to TrackingSdk.trackEvent in startPlayLogic. It stays null until
     * setDaPageName is called.
     */
    private String daPageName;

    public TvCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public TvCoverVideo(Context context) {
        super(context);
    }

    public TvCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_layout_cover;
    }

    /**
     * The empty body stops the base class's rotation setup from running.
     */
    @Override
    protected void setUpRotation() {

    }

    @Override
    protected void createNetWorkState() {
        // Created only once. mNetState holds the network type at creation and is the baseline for
        // onNetworkTypeChanged.
        if (mNetInfoModule == null) {
            // Every network type report from the module is routed to onNetworkTypeChanged.
            mNetInfoModule = new NetInfoModule(mContext.getApplicationContext(), networkType -> onNetworkTypeChanged(networkType));
            mNetState = mNetInfoModule.getCurrentConnectionType();
        }
    }

    @Override
    protected void init(Context context) {
        // super.init must run first, because it inflates the layout from getLayoutId that the
        // lookups below read from.
        super.init(context);
        thumbImage = findViewById(R.id.thumbImage);
        cellularNotice = findViewById(R.id.tv_cellular_notice);
        muteIcon = findViewById(R.id.iv_mute);
        liveView = findViewById(R.id.tv_live);
        replayView = findViewById(R.id.tv_replay);
        timeGroup = findViewById(R.id.group_time);
        continueGroup = findViewById(R.id.group_continue);
        // The thumb layout is forced visible only in states -1, 0 and 7.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(mThumbImageViewLayout, VISIBLE);
        }
        getTitleTextView().setVisibility(GONE);
        VdsAgent.onSetViewVisibility(getTitleTextView(), GONE);
        getBackButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        mBottomContainer.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(mBottomContainer, GONE);
        getStartButton().setVisibility(GONE);
        VdsAgent.onSetViewVisibility(getStartButton(), GONE);
        muteIcon.setOnClickListener(this::onMuteClick);
        // These children are made non-clickable so they do not handle clicks themselves.
        surfaceContainer.setClickable(false);
        mThumbImageViewLayout.setClickable(false);
        mStartButton.setClickable(false);
        ((ProgressBar) mLoadingProgressView).setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) mLoadingProgressView).setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void clearFullscreenLayout() {
        // Only a fullscreen player has anything to restore, so a normal player returns at once.
        if (!isFullscreenPlayer) {
            return;
        }
        fullscreenShowing = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // backToPortraitVideo returns the wait, in the same units used by postDelayed below,
            // before the normal UI is restored.
            delay = mOrientationUtils.backToPortraitVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // A delay is only honoured when mShowFullAnimation is set; otherwise the UI is restored immediately.
        if (!mShowFullAnimation) {
            delay = 0;
        }
        // The fullscreen copy is found by getFullId in the activity's content view, and its
        // fullscreenShowing flag is cleared too. The cast requires that copy to be a TvCoverVideo.
        ViewGroup vp = (ViewGroup) com.shuyu.gsyvideoplayer.utils.CommonUtil.scanForActivity(getContext()).findViewById(android.R.id.content);
        View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            TvCoverVideo gsyVideoPlayer = (TvCoverVideo) oldF;
            gsyVideoPlayer.fullscreenShowing = false;
        }
        // A delay of 0 restores the UI at once. Any other value defers restoreUi by that many
        // milliseconds.
        if (delay == 0) {
            backToNormal();
        } else {
            postDelayed(this::restoreUi, delay);
        }
    }

    private void onNetworkTypeChanged(String networkType) {
        // Requires mNetState to be non-null, as set in createNetWorkState. The new type is stored below even
        // when nothing reacts to it.
        if (!mNetState.equals(networkType)) {
            mNetChanged = true;
            // When mCurrentState is 0 or above 3 the change is still recorded in mNetChanged, but the UI is
            // left alone.
            if (mCurrentState == 0 || mCurrentState > 3) {
                mNetState = networkType;
                return;
            }
            // A type other than WIFI or MOBILE changes nothing visible. For example, going from
            // WIFI to MOBILE in state 2 with mobile play enabled shows the notice for 3000 ms.
            if (networkType.equals("WIFI")) {
                cellularNotice.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(cellularNotice, INVISIBLE);
            } else if (networkType.equals("MOBILE")) {
                // If mobile playback is disabled, playback stops through onVideoPause; otherwise the
                // cellular notice is shown.
                if (!SettingExport.Companion.INSTANCE.isMobilePlayEnabled()) {
                    onVideoPause();
                } else {
                    showCellularNotice();
                }
            }
        }
        mNetState = networkType;
    }

    /**
     * The persisted flag is toggled first. The icon and the manager's mute state are then both set
     * from the value read back from AppConfig.
     */
    private void onMuteClick(View view) {
        VdsAgent.lambdaOnClick(view);
        AppConfig.setVideoMuted(!AppConfig.isVideoMuted());
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted()) {
            GSYVideoBaseManager.instance().setNeedMute(true);
        } else {
            GSYVideoBaseManager.instance().setNeedMute(false);
        }
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        // Keeps the stock bottom container and start button hidden in the preparing state as well.
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    protected void onProgressTouchEnded() {
        super.onProgressTouchEnded();
    }

    @Override
    protected void onClickUiToggle() {
        // Posting to the main looper runs handleWindowTap on the UI thread, after the current call
        // returns.
        new Handler(Looper.getMainLooper()).post(this::handleWindowTap);
    }

    private void showCellularNotice() {
        cellularNotice.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(cellularNotice, VISIBLE);
        // Removing the old task restarts the 3000 ms window. A notice shown at 0 and again at 2000
        // hides at 5000. If the view has no handler, the earlier task cannot be removed here.
        if (hideNoticeTask != null) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(hideNoticeTask);
            }
        }
        hideNoticeTask = this::hideCellularNotice;
        postDelayed(hideNoticeTask, 3000);
    }

    private void hideCellularNotice() {
        cellularNotice.setVisibility(INVISIBLE);
        VdsAgent.onSetViewVisibility(cellularNotice, INVISIBLE);
        hideNoticeTask = null;
    }

    private void handleWindowTap() {
        // Taps are ignored while mCurrentState is 1.
        if (mCurrentState == 1) {
            return;
        }
        // A tap resumes or pauses according to resumeOnTap.
        if (resumeOnTap) {
            onVideoResume();
        } else {
            onVideoPause();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        // The position is saved before super changes the state. This requires tvInfo to be set.
        if (state == 0 || state == 5) {
            long currentPosition = getGSYVideoManager().getCurrentPosition();
            tvInfo.setPlayPosition(currentPosition);
        }
        super.setStateAndUi(state);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        updateProgressVisibility();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        muteIcon.setVisibility(VISIBLE);
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        updateLiveVisibility();
        if (AppConfig.isVideoMuted()) {
            GSYVideoBaseManager.instance().setNeedMute(true);
        } else {
            GSYVideoBaseManager.instance().setNeedMute(false);
        }
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        updateProgressVisibility();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        updateProgressVisibility();
    }

    private void updateProgressVisibility() {
        // A live bean hides the bottom progress bar as INVISIBLE; any other bean shows it.
        boolean isLive = tvInfo.isLive();
        setViewShowState(mBottomProgressBar, isLive ? INVISIBLE : VISIBLE);
    }

    private void updateLiveVisibility() {
        boolean isLive = tvInfo.isLive();
        // A live bean shows liveView and hides replayView as INVISIBLE. A non-live bean sets
        // liveView to GONE and shows replayView.
        ViewKt.setVisible(liveView, isLive);
        ViewKt.setInvisible(replayView, isLive);
    }

    @Override
    public void startPlayLogic() {
        // A complete bean starts from 0. Otherwise playback resumes from the position saved by
        // setStateAndUi.
        setSeekOnStart(tvInfo.isComplete() ? 0 : tvInfo.getPlayPosition());
        // The bean's uuid and this player's play tag go to TvVideoHelper before playback starts.
        TvVideoHelper.markPlaying(tvInfo.getUuidString(), getPlayTag());
        TrackingSdk.trackEvent(daPageName, "TV", "sxs_1000556", tvInfo.getUuidString());
        super.startPlayLogic();
        // The flag is cleared only after the seek above has read it, so a replay after completion
        // starts from 0 just once.
        tvInfo.setComplete(false);
    }

    @Override
    public void onVideoPause() {
        // Already in state 5, so a repeated pause skips the base pause, the UI reset and the audio
        // focus release.
        if (mCurrentState == 5) {
            return;
        }
        super.onVideoPause();
        // The state is forced to 5 after super. The UI is then reset and audio focus is given up.
        mCurrentState = 5;
        changeUiToNormal();
        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }


    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Marking completion makes the next startPlayLogic start from 0.
        tvInfo.setComplete(true);
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        setViewShowState(muteIcon, INVISIBLE);
        setViewShowState(liveView, INVISIBLE);
        setViewShowState(replayView, INVISIBLE);
        setViewShowState(cellularNotice, INVISIBLE);
        setViewShowState(continueGroup, VISIBLE);
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer gsyBaseVideoPlayer, GSYBaseVideoPlayer gsyBaseVideoPlayer2) {
        super.cloneParams(gsyBaseVideoPlayer, gsyBaseVideoPlayer2);
        TvCoverVideo sampleVideo = (TvCoverVideo) gsyBaseVideoPlayer;
        TvCoverVideo sampleCoverVideo1 = (TvCoverVideo) gsyBaseVideoPlayer2;
        // Only mShowFullAnimation is carried from the first player to the second; both must be TvCoverVideo
        // instances.
        sampleCoverVideo1.mShowFullAnimation = sampleVideo.mShowFullAnimation;
    }


    @Override
    protected void changeUiToNormal() {
        super.changeUiToNormal();
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(cellularNotice, INVISIBLE);
        setViewShowState(muteIcon, INVISIBLE);
        updateLiveVisibility();
        setViewShowState(timeGroup, GONE);
        setViewShowState(continueGroup, GONE);
        // Cancels any pending hide, since the notice is already hidden above.
        if (hideNoticeTask != null) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(hideNoticeTask);
            }
        }
        hideNoticeTask = null;
    }

    @Override
    protected void changeUiToClear() {
        // Clearing the UI does the same as resetting it to normal.
        changeUiToNormal();
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        // Requires mNetState to be non-null. The notice shows if the last recorded type is MOBILE
        // or if TvVideoHelper.isWifi reports false.
        if (mNetState.equals("MOBILE") || !TvVideoHelper.isWifi(getContext())) {
            showCellularNotice();
        } else {
            cellularNotice.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(cellularNotice, View.INVISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point size, boolean actionBar, boolean statusBar) {
        TvCoverVideo sampleCoverVideo = (TvCoverVideo) super.showSmallVideo(size, actionBar, statusBar);
        // The small-window copy hides its start button and drops its reference to it.
        sampleCoverVideo.mStartButton.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(sampleCoverVideo.mStartButton, View.GONE);
        sampleCoverVideo.mStartButton = null;
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.startWindowFullscreen(context, actionBar, statusBar);
        ((TvCoverVideo) player).setCover(coverUrl, coverResId);
        return player;
    }

    /**
     * The url and resource id are kept so players created later by startWindowFullscreen get the same cover.
     */
    public void setCover(String url, int placeHolderId) {
        coverUrl = url;
        coverResId = placeHolderId;
        com.quavoro.baselibrary.extension.ImageExtensions.loadImage(thumbImage,
                url, builder -> {
                    // The builder receives a coil transform built from DimensionUtils.toPx(5),
                    // plus placeHolderId in two further calls. The lambda returns null.
                    builder.Oooooo0(new coil.transform.OooOO0_2(DimensionUtils.INSTANCE.toPx(5)))
                            .Oooo000(placeHolderId)
                            .OooOOOO(placeHolderId);
                    return null;
                });
    }

    private void restoreUi() {
        // Used as the delayed runnable in clearFullscreenLayout.
        backToNormal();
    }

    public void setDaPageName(String daPageName) {
        this.daPageName = daPageName;
    }

    /**
     * The argument must be non-null. The UI is reset through changeUiToNormal so the labels match the new
     * bean.
     */
    public void setTvInfoBean(TvInfoBean tvInfoBean) {
        this.tvInfo = tvInfoBean;
        // The bean's tag becomes the text of the replay label.
        replayView.setText(tvInfoBean.getTag());
        changeUiToNormal();
    }
}
