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
import com.shuyu.gsyvideoplayer.OooO0o_2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

// Ad video player; its views come from view_video_ad_layout_cover
public class AdCoverVideo extends StandardGSYVideoPlayer {
    private String coverUrl;
    private int placeholderRes;
    private ImageView coverImage;
    private TextView cellularNotice;
    private ImageView muteIcon;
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

    private void hideCellularLayer() {
        o0000(o000O0oo, GONE);
    }

    private void restoreNormalVideo() {
        o0000o0();
    }

    @Override
    public void Ooooo0o() {
        super.Ooooo0o();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        hideCellularLayer();
    }

    @Override
    public void OooooOO() {
        // Resume from the last position unless the video already finished
        setSeekOnStart(adBean.isComplete() ? 0 : adBean.getPlayPosition());
        // The seek position is set before the superclass call so that call already sees it.
        super.OooooOO();

        // Cleared after starting, so the next call resumes from the saved position instead of 0.
        adBean.setComplete(false);
    }

    // Creates the network listener once and records the current network type
    @Override
    protected void OooOoO() {
        if (oo0o0Oo == null) {
            oo0o0Oo = new com.shuyu.gsyvideoplayer.utils.OooOo00_2(oo000o.getApplicationContext(),
                    networkType -> onNetworkTypeChanged(networkType));
            o0ooOOo = oo0o0Oo.OooO0O0();
        }
    }

    @Override
    protected void OooOoo0(Context context) {
        super.OooOoo0(context);
        coverImage = findViewById(R.id.thumbImage);
        cellularNotice = findViewById(R.id.tv_cellular_notice);
        muteIcon = findViewById(R.id.iv_mute);
        timeGroup = findViewById(R.id.group_time);
        replayGroup = findViewById(R.id.group_replay);
        replayText = findViewById(R.id.tv_replay);

        if (o000O0oO != null && (OoooOO0 == -1 || OoooOO0 == 0 || OoooOO0 == 7)) {
            o000O0oO.setVisibility(VISIBLE);
        }

        getTitleTextView().setVisibility(GONE);
        getBackButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        o000O0o0.setVisibility(GONE);
        getStartButton().setVisibility(GONE);

        muteIcon.setOnClickListener(v -> onMuteClick(v));
        Oooo0oO.setClickable(false);
        o000O0oO.setClickable(false);
        ((ProgressBar) o000Ooo).setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) o000Ooo).setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));

        replayText.setOnClickListener(v -> onReplayClick(v));
        o000OoO.setOnClickListener(v -> onCoverClick(v));
    }

    @Override
    protected void setStateAndUi(int state) {
        // Remember the playback position for later resumption
        if(state == 0 || state == 5){
            // Read before the superclass changes state, so the position is taken in states 0 and 5
            // as they are entered.
            long playPosition = getGSYVideoManager().getCurrentPosition();
            adBean.setPlayPosition(playPosition);
        }
        super.setStateAndUi(state);
    }

    @Override
    protected void Oooo0OO() {
        super.Oooo0OO();
    }

    @Override
    protected void Oooo0oO() {
        // Posted to the main looper, so autoPlayIfNeeded runs on the main thread after the current
        // work. The superclass version is not called.
        new Handler(Looper.getMainLooper()).post(() -> autoPlayIfNeeded());
    }

    public void setAdBean(AdResponse.AdBean adBean) {
        this.adBean = adBean;
        // Resets the visible controls so a reused view shows nothing left over from the previous
        // ad.
        o00O0O();
    }

    public void setDaPageName(String daPageName) {
        this.daPageName = daPageName;
    }

    public void setCover(String url, int placeholderRes) {
        coverUrl = url;
        this.placeholderRes = placeholderRes;
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageExtensions.loadImage(coverImage, url, builder -> {
            // The 5dp value is converted to pixels here. The same placeholder is passed to both
            // builder calls.
            builder.Oooooo0(new OooOO0_2(DimenUtils.INSTANCE.dpToPx(5))).
                    Oooo000(placeholderRes).
                    OooOOOO(placeholderRes);
            return null;
        });

    }

    private void onNetworkTypeChanged(String networkType) {
        // o0ooOOo must be non-null. OooOoO sets it when the listener is created.
        if (!o0ooOOo.equals(networkType)) {
           OoooooO=true;
            o0ooOOo = networkType;
            // The stored type is updated before this return, so the next callback compares
            // against the new type.
            if (OoooOO0 == 0 || OoooOO0 > 3) return;

            // Only "WIFI" and "MOBILE" change the UI. Other types are just stored.
            if (networkType.equals("WIFI")) {
                cellularNotice.setVisibility(INVISIBLE);
            } else if (networkType.equals("MOBILE")) {
                if (com.quavoro.setting_export.setting.SettingProvider.INSTANCE.isMobileDataPlayEnabled()){
                    placeholderHook();
                }else {
                    OooO0O0();
                }
            }
        }
        o0ooOOo = networkType;
    }

    private void onMuteClick(View v) {
        // The stored setting is flipped and then read back, so the icon and the player always
        // follow the stored value.
        AppConfig.setVideoMuted(!AppConfig.isVideoMuted());
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted())
            com.shuyu.gsyvideoplayer.OooO0o_2.OooooOO().OoooOOO(true);
        else
            com.shuyu.gsyvideoplayer.OooO0o_2.OooooOO().OoooOOO(false);
    }

    private void onCoverClick(View view) {
        OooooOO();
    }

    private void onReplayClick(View v){
        OooooOO();
    }

    private void autoPlayIfNeeded() {
        // Does nothing when OoooOO0 is 1.
        if (OoooOO0 == 1) return;

        if (o00Ooo)
            OoooOO0();
        else
            OooO0O0();
    }

    @Override
    public void OooO0O0() {
        // Repeat calls in state 5 return early, so the superclass runs once and audio focus is
        // abandoned once.
        if (OoooOO0 == 5) return;

        super.OooO0O0();
        OoooOO0 = 5;

        o00O0O();

        if (o00o0O != null) {
            o00o0O.abandonAudioFocus(o0O0O00);
        }
    }

    @Override
    protected void o00O0O() {
        super.o00O0O();
        o0000(o000O0O0, GONE);
        o0000(o000O0o0, GONE);
        o0000(cellularNotice, INVISIBLE);
        o0000(muteIcon, INVISIBLE);
        o0000(timeGroup, GONE);
        o0000(replayGroup, GONE);
    }

    /**
     * Delegates to o00O0O without calling its own superclass version.
     */
    @Override
    protected void o00Oo0() {
        o00O0O();
    }

    @Override
    protected void o00Ooo() {
        super.o00Ooo();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
    }

    @Override
    protected void o00o0O() {
        super.o00o0O();
        hideCellularLayer();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        // The icon and the player mute state are synced from the stored setting every time this
        // runs.
        muteIcon.setVisibility(VISIBLE);
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted())
            OooO0o_2.OooooOO().OoooOOO(true);
        else
            OooO0o_2.OooooOO().OoooOOO(false);
    }

    @Override
    protected void o00ooo() {
        super.o00ooo();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
    }

    @Override
    protected void o0ooOoO() {
        super.o0ooOoO();
        hideCellularLayer();
    }

    @Override
    protected void ooOO() {
        super.ooOO();
    }

    @Override
    protected void o0000oO0() {
        // Does nothing unless o000o00 is set.
        if (!o000o00) return;

        OooooOo = false;
        int delay = 0;
        if (o000o00o != null) {
            // The delay is read before o000o00o is released and cleared.
            delay = o000o00o.OooOOOo();
            o000o00o.Oooo00o(false);
            if (o000o00o != null) {
                o000o00o.OooOoo();
                o000o00o = null;
            }
        }
        // The delay only applies when o000OoOO is set. Otherwise the restore happens at once.
        if (!o000OoOO) {
            delay = 0;
        }
        View fullView = ((ViewGroup) com.shuyu.gsyvideoplayer.utils.OooO0O0_2.OooOOOO(getContext())
                .findViewById(android.R.id.content)).findViewById(getFullId());
        // The view found by getFullId is assumed to be an AdCoverVideo. The cast fails otherwise.
        if (fullView != null) {
            ((AdCoverVideo) fullView).OooooOo = false;
        }
        if (delay == 0) {
            restoreNormalVideo();
        } else {
            postDelayed(() -> restoreNormalVideo(), delay);
        }
    }

    @Override
    protected void o0000oOO(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.o0000oOO(from, to);
        ((AdCoverVideo) to).o000OoOO = ((AdCoverVideo) from).o000OoOO;
        ((AdCoverVideo) to).adBean = ((AdCoverVideo) from).adBean;
    }

    @Override
    protected void o000o00O() {
    }

    @Override
    protected void o0OoOo0() {
        super.o0OoOo0();
        // Marks the ad complete, so the next OooooOO starts from 0.
        adBean.setComplete(true);
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        o0000(replayGroup, VISIBLE);
        o0000(muteIcon, INVISIBLE);
    }

    @Override
    public GSYBaseVideoPlayer o0OoO0o(Point devicePoint, boolean actionBar, boolean statusBar) {
        AdCoverVideo gsyVideoPlayer = ((AdCoverVideo) super.o0OoO0o(devicePoint, actionBar, statusBar));
        // The returned player hides o000OoO and drops it, so it has no cover click path.
        gsyVideoPlayer.o000OoO.setVisibility(GONE);
        gsyVideoPlayer.o000OoO = null;
        return gsyVideoPlayer;
    }

    @Override
    public GSYBaseVideoPlayer o000OO0o(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer sampleCoverVideo = super.o000OO0o(context, actionBar, statusBar);
        ((AdCoverVideo) sampleCoverVideo).setCover(coverUrl, placeholderRes);
        return sampleCoverVideo;
    }

    private void placeholderHook(){

    }
}
