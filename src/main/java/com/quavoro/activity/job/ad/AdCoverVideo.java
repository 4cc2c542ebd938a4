/*
 * Plays one ad video whose resume position and completion flag live in the bound
 * AdResponse.AdBean. setAdBean must run before playback, because startPlayLogic, setStateAndUi and
 * changeUiToCompleteShow use adBean without a null check. setStateAndUi saves the position when
 * entering states 0 and 5, and changeUiToCompleteShow marks the bean complete. startPlayLogic
 * reads both values to pick where to start. The changeUiTo overrides keep the library's bottom bar
 * and start button hidden, show the mute icon while playing and show the replay group after
 * completion. A network listener hides the cellular notice on WIFI and pauses on MOBILE unless the
 * mobile-data play setting is on.
 */
package com.quavoro.activity.job.ad;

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

import coil.transform.OooOO0_2;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.config.AppConfig;
import com.quavoro.baselibrary.extension.ImageExtensions;
import com.quavoro.ktutils.core.DimenUtils;
import com.quavoro.model.http.response.AdResponse;
import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

// Ad video player; its views come from view_video_ad_layout_cover
public class AdCoverVideo extends StandardGSYVideoPlayer {
    /**
     * Kept from setCover, along with placeholderRes, so startWindowFullscreen can load the same
     * cover into the fullscreen player.
     */
    private String coverUrl;
    private int placeholderRes;
    private ImageView coverImage;
    private TextView cellularNotice;
    private ImageView muteIcon;
    /**
     * Set by setAdBean and copied by reference in cloneParams, so a fullscreen or small-window
     * copy shares one position and one complete flag with this player.
     */
    private AdResponse.AdBean adBean;
    private Group timeGroup,replayGroup;
    private TextView replayText;
    private String daPageName;

    public AdCoverVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public AdCoverVideo(Context context) {
        super(context);
    }

    public AdCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_video_ad_layout_cover;
    }

    /**
     * Hides only mBottomProgressBar. cellularNotice itself is hidden by changeUiToNormal or by the
     * WIFI branch of onNetworkTypeChanged.
     */
    private void hideCellularLayer() {
        setViewShowState(mBottomProgressBar, GONE);
    }

    /**
     * Wraps backToNormal so clearFullscreenLayout can call it directly or from a delayed post.
     */
    private void restoreNormalVideo() {
        backToNormal();
    }

    @Override
    public void startAfterPrepared() {
        super.startAfterPrepared();
        // Hides the bottom bar and start button again once playback starts, matching the other
        // changeUiTo overrides.
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        hideCellularLayer();
    }

    @Override
    public void startPlayLogic() {
        // Resume from the last position unless the video already finished
        setSeekOnStart(adBean.isComplete() ? 0 : adBean.getPlayPosition());
        super.startPlayLogic();

        // The flag is cleared after starting, so a later pause and restart resumes from the saved
        // position. For example, complete=true and position 40000 give a seek of 0, and the flag
        // then becomes false until changeUiToCompleteShow sets it again.
        adBean.setComplete(false);
    }

    // Creates the network listener once and records the current network type
    @Override
    protected void createNetWorkState() {
        if (mNetInfoModule == null) {
            mNetInfoModule = new com.shuyu.gsyvideoplayer.utils.NetInfoModule(mContext.getApplicationContext(),
                    networkType -> onNetworkTypeChanged(networkType));
            mNetState = mNetInfoModule.getCurrentConnectionType();
        }
    }

    @Override
    protected void init(Context context) {
        // The ad-specific views are looked up only after super.init has inflated the layout from
        // getLayoutId.
        super.init(context);
        coverImage = findViewById(R.id.thumbImage);
        cellularNotice = findViewById(R.id.tv_cellular_notice);
        muteIcon = findViewById(R.id.iv_mute);
        timeGroup = findViewById(R.id.group_time);
        replayGroup = findViewById(R.id.group_replay);
        replayText = findViewById(R.id.tv_replay);

        // The thumbnail layer is forced visible only in states -1, 0 and 7. Other states keep
        // whatever visibility the superclass set.
        if (mThumbImageViewLayout != null && (mCurrentState == -1 || mCurrentState == 0 || mCurrentState == 7)) {
            mThumbImageViewLayout.setVisibility(VISIBLE);
        }

        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        mBottomContainer.setVisibility(GONE);
        getStartButton().setVisibility(GONE);

        muteIcon.setOnClickListener(v -> onMuteClick(v));
        // Taps reach the player only through the mute icon, the replay text and the start button,
        // because the surface and thumbnail are made non-clickable.
        surfaceContainer.setClickable(false);
        mThumbImageViewLayout.setClickable(false);
        ((ProgressBar) mLoadingProgressView).setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) mLoadingProgressView).setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));

        replayText.setOnClickListener(v -> onReplayClick(v));
        mStartButton.setOnClickListener(v -> onCoverClick(v));
    }

    @Override
    protected void setStateAndUi(int state) {
        // Remember the playback position for later resumption
        if(state == 0 || state == 5){
            // The position is read before super.setStateAndUi changes the state. For example,
            // pausing at position 12000 stores 12000, and the next startPlayLogic seeks there
            // unless the bean is marked complete.
            long playPosition = getGSYVideoManager().getCurrentPosition();
            adBean.setPlayPosition(playPosition);
        }
        super.setStateAndUi(state);
    }

    @Override
    protected void onProgressTouchEnded() {
        super.onProgressTouchEnded();
    }

    @Override
    protected void onClickUiToggle() {
        // Posts to the main looper instead of toggling the controls, and autoPlayIfNeeded then
        // resumes or pauses.
        new Handler(Looper.getMainLooper()).post(() -> autoPlayIfNeeded());
    }

    public void setAdBean(AdResponse.AdBean adBean) {
        this.adBean = adBean;
        // Resets to the normal layout so overlays left over from a previous bean are hidden.
        changeUiToNormal();
    }

    public void setDaPageName(String daPageName) {
        this.daPageName = daPageName;
    }

    public void setCover(String url, int placeholderRes) {
        coverUrl = url;
        this.placeholderRes = placeholderRes;
        // The cover is center-cropped, placeholderRes is passed to two builder calls, and a 5 dp
        // value converted to pixels is passed to a transform.
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageExtensions.loadImage(coverImage, url, builder -> {
            builder.Oooooo0(new OooOO0_2(DimenUtils.INSTANCE.dpToPx(5))).
                    Oooo000(placeholderRes).
                    OooOOOO(placeholderRes);
            return null;
        });

    }

    private void onNetworkTypeChanged(String networkType) {
        // mNetState must be non-null. createNetWorkState sets it when the listener is created.
        if (!mNetState.equals(networkType)) {
           // mNetChanged records the change even when the UI branch below is skipped by the state
           // check.
           mNetChanged=true;
            mNetState = networkType;
            // The stored type is updated before this return, so the next callback compares
            // against the new type.
            if (mCurrentState == 0 || mCurrentState > 3) return;

            // For example, WIFI to MOBILE while playing pauses playback unless the mobile-data
            // setting is on. A type other than WIFI or MOBILE only updates mNetState.
            if (networkType.equals("WIFI")) {
                cellularNotice.setVisibility(INVISIBLE);
            } else if (networkType.equals("MOBILE")) {
                if (com.quavoro.setting_export.setting.SettingProvider.INSTANCE.isMobileDataPlayEnabled()){
                    placeholderHook();
                }else {
                    onVideoPause();
                }
            }
        }
        mNetState = networkType;
    }

    private void onMuteClick(View v) {
        // The global AppConfig flag is flipped first, and then the icon and the
        // GSYVideoBaseManager mute setting are both taken from the new value.
        AppConfig.setVideoMuted(!AppConfig.isVideoMuted());
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted())
            com.shuyu.gsyvideoplayer.GSYVideoBaseManager.instance().setNeedMute(true);
        else
            com.shuyu.gsyvideoplayer.GSYVideoBaseManager.instance().setNeedMute(false);
    }

    private void onCoverClick(View view) {
        // The start button and the replay text both restart through startPlayLogic, which seeks to
        // 0 after completion.
        startPlayLogic();
    }

    private void onReplayClick(View v){
        startPlayLogic();
    }

    private void autoPlayIfNeeded() {
        // Does nothing when mCurrentState is 1.
        if (mCurrentState == 1) return;

        if (resumeOnTap)
            onVideoResume();
        else
            onVideoPause();
    }

    @Override
    public void onVideoPause() {
        // State 5 is the value this method assigns, so repeated calls return here without running
        // super or abandoning audio focus again.
        if (mCurrentState == 5) return;

        super.onVideoPause();
        mCurrentState = 5;

        // After a pause, the normal layout is shown, which hides the mute icon and the cellular
        // notice.
        changeUiToNormal();

        if (mAudioManager != null) {
            mAudioManager.abandonAudioFocus(onAudioFocusChangeListener);
        }
    }

    @Override
    protected void changeUiToNormal() {
        // Within this class, the overlays hidden here reappear only in changeUiToPlayingShow (mute
        // icon) and changeUiToCompleteShow (replay group).
        super.changeUiToNormal();
        setViewShowState(mTopContainer, GONE);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(cellularNotice, INVISIBLE);
        setViewShowState(muteIcon, INVISIBLE);
        setViewShowState(timeGroup, GONE);
        setViewShowState(replayGroup, GONE);
    }

    /**
     * Delegates to changeUiToNormal without calling its own superclass version.
     */
    @Override
    protected void changeUiToClear() {
        changeUiToNormal();
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        hideCellularLayer();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        // The manager's mute is reapplied from AppConfig each time playback is shown, so it
        // matches the global setting when this player starts showing playback.
        muteIcon.setVisibility(VISIBLE);
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted())
            GSYVideoBaseManager.instance().setNeedMute(true);
        else
            GSYVideoBaseManager.instance().setNeedMute(false);
    }

    @Override
    protected void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();
        hideCellularLayer();
    }

    @Override
    protected void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    protected void clearFullscreenLayout() {
        // Does nothing unless isFullscreenPlayer is set.
        if (!isFullscreenPlayer) return;

        fullscreenShowing = false;
        int delay = 0;
        if (mOrientationUtils != null) {
            // The delay is read before mOrientationUtils is released and cleared.
            delay = mOrientationUtils.backToPortraitVideo();
            mOrientationUtils.setEnable(false);
            if (mOrientationUtils != null) {
                mOrientationUtils.releaseListener();
                mOrientationUtils = null;
            }
        }
        // The delay only applies when mShowFullAnimation is set. Otherwise the restore happens at once.
        if (!mShowFullAnimation) {
            delay = 0;
        }
        // Finds the fullscreen copy by getFullId under the activity's content view and clears its
        // fullscreenShowing flag. The cast assumes that copy is an AdCoverVideo.
        View fullView = ((ViewGroup) com.shuyu.gsyvideoplayer.utils.CommonUtil.scanForActivity(getContext())
                .findViewById(android.R.id.content)).findViewById(getFullId());
        if (fullView != null) {
            ((AdCoverVideo) fullView).fullscreenShowing = false;
        }
        if (delay == 0) {
            restoreNormalVideo();
        } else {
            // For example, with animation on and backToPortraitVideo returning 300, backToNormal
            // runs 300 ms later.
            postDelayed(() -> restoreNormalVideo(), delay);
        }
    }

    @Override
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        // Besides the superclass parameters, the copy gets the animation flag and the same adBean,
        // so position and completion saved by either player are seen by the other.
        super.cloneParams(from, to);
        ((AdCoverVideo) to).mShowFullAnimation = ((AdCoverVideo) from).mShowFullAnimation;
        ((AdCoverVideo) to).adBean = ((AdCoverVideo) from).adBean;
    }

    /**
     * An empty override, so the superclass rotation setup does not run for this player.
     */
    @Override
    protected void setUpRotation() {
    }

    @Override
    protected void changeUiToCompleteShow() {
        super.changeUiToCompleteShow();
        // Marks the ad complete, so the next startPlayLogic starts from 0.
        adBean.setComplete(true);
        setViewShowState(mBottomContainer, GONE);
        setViewShowState(mStartButton, GONE);
        // The replay group becomes the only control after completion, and its text restarts from
        // position 0.
        setViewShowState(replayGroup, VISIBLE);
        setViewShowState(muteIcon, INVISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer showSmallVideo(Point devicePoint, boolean actionBar, boolean statusBar) {
        AdCoverVideo gsyVideoPlayer = ((AdCoverVideo) super.showSmallVideo(devicePoint, actionBar, statusBar));
        // The returned player hides mStartButton and drops it, so it has no cover click path.
        gsyVideoPlayer.mStartButton.setVisibility(GONE);
        gsyVideoPlayer.mStartButton = null;
        return gsyVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer sampleCoverVideo = super.startWindowFullscreen(context, actionBar, statusBar);
        ((AdCoverVideo) sampleCoverVideo).setCover(coverUrl, placeholderRes);
        return sampleCoverVideo;
    }

    private void placeholderHook(){

    }
}
