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
import com.shuyu.gsyvideoplayer.OooO0o_2;
import com.shuyu.gsyvideoplayer.utils.OooOo00_2;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * tvInfo must be set through setTvInfoBean before any state or UI callback, because most overrides
 * read it without a null check.
 */
public class TvCoverVideo extends StandardGSYVideoPlayer {

    private ShapeTextView liveView;
    private ShapeTextView replayView;
    private Group timeGroup;
    private Group continueGroup;
    private TvInfoBean tvInfo;
    private TextView cellularNotice;
    private Runnable hideNoticeTask;
    private ImageView muteIcon;
    private ImageView thumbImage;
    private String coverUrl;
    private int coverResId;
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
     * Left empty so the superclass implementation does not run.
     */
    @Override
    protected void o000o00O() {

    }

    @Override
    protected void OooOoO() {
        // Created only once. o0ooOOo holds the network type at creation and is the baseline for
        // onNetworkTypeChanged.
        if (oo0o0Oo == null) {
            oo0o0Oo = new OooOo00_2(oo000o.getApplicationContext(), networkType -> onNetworkTypeChanged(networkType));
            o0ooOOo = oo0o0Oo.OooO0O0();
        }
    }

    @Override
    protected void OooOoo0(Context context) {
        super.OooOoo0(context);
        thumbImage = findViewById(R.id.thumbImage);
        cellularNotice = findViewById(R.id.tv_cellular_notice);
        muteIcon = findViewById(R.id.iv_mute);
        liveView = findViewById(R.id.tv_live);
        replayView = findViewById(R.id.tv_replay);
        timeGroup = findViewById(R.id.group_time);
        continueGroup = findViewById(R.id.group_continue);
        if (o000O0oO != null && (OoooOO0 == -1 || OoooOO0 == 0 || OoooOO0 == 7)) {
            o000O0oO.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(o000O0oO, VISIBLE);
        }
        getTitleTextView().setVisibility(GONE);
        VdsAgent.onSetViewVisibility(getTitleTextView(), GONE);
        getBackButton().setVisibility(GONE);
        getFullscreenButton().setVisibility(GONE);
        setReleaseWhenLossAudio(false);
        setIsTouchWiget(false);
        o000O0o0.setVisibility(GONE);
        VdsAgent.onSetViewVisibility(o000O0o0, GONE);
        getStartButton().setVisibility(GONE);
        VdsAgent.onSetViewVisibility(getStartButton(), GONE);
        muteIcon.setOnClickListener(this::onMuteClick);
        Oooo0oO.setClickable(false);
        o000O0oO.setClickable(false);
        o000OoO.setClickable(false);
        ((ProgressBar) o000Ooo).setIndeterminateTintMode(PorterDuff.Mode.SRC_ATOP);
        ((ProgressBar) o000Ooo).setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
    }

    @Override
    protected void o0000oO0() {
        if (!o000o00) {
            return;
        }
        OooooOo = false;
        int delay = 0;
        if (o000o00o != null) {
            delay = o000o00o.OooOOOo();
            o000o00o.Oooo00o(false);
            if (o000o00o != null) {
                o000o00o.OooOoo();
                o000o00o = null;
            }
        }
        // A delay is only honoured when o000OoOO is set; otherwise the UI is restored immediately.
        if (!o000OoOO) {
            delay = 0;
        }
        ViewGroup vp = (ViewGroup) com.shuyu.gsyvideoplayer.utils.OooO0O0_2.OooOOOO(getContext()).findViewById(android.R.id.content);
        View oldF = vp.findViewById(getFullId());
        if (oldF != null) {
            // Assumes the view with the full id is a TvCoverVideo; any other type throws
            // ClassCastException.
            TvCoverVideo gsyVideoPlayer = (TvCoverVideo) oldF;
            gsyVideoPlayer.OooooOo = false;
        }
        if (delay == 0) {
            o0000o0();
        } else {
            postDelayed(this::restoreUi, delay);
        }
    }

    private void onNetworkTypeChanged(String networkType) {
        // Requires o0ooOOo to be non-null, as set in OooOoO. The new type is stored below even
        // when nothing reacts to it.
        if (!o0ooOOo.equals(networkType)) {
            OoooooO = true;
            // When OoooOO0 is 0 or above 3 the change is still recorded in OoooooO, but the UI is
            // left alone.
            if (OoooOO0 == 0 || OoooOO0 > 3) {
                o0ooOOo = networkType;
                return;
            }
            if (networkType.equals("WIFI")) {
                cellularNotice.setVisibility(INVISIBLE);
                VdsAgent.onSetViewVisibility(cellularNotice, INVISIBLE);
            } else if (networkType.equals("MOBILE")) {
                // If mobile playback is disabled, playback stops through OooO0O0; otherwise the
                // cellular notice is shown.
                if (!SettingExport.Companion.INSTANCE.isMobilePlayEnabled()) {
                    OooO0O0();
                } else {
                    showCellularNotice();
                }
            }
        }
        o0ooOOo = networkType;
    }

    private void onMuteClick(View view) {
        VdsAgent.lambdaOnClick(view);
        // The mute flag is persisted in AppConfig and then pushed to the player, so both stay in
        // step.
        AppConfig.setVideoMuted(!AppConfig.isVideoMuted());
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        if (AppConfig.isVideoMuted()) {
            OooO0o_2.OooooOO().OoooOOO(true);
        } else {
            OooO0o_2.OooooOO().OoooOOO(false);
        }
    }

    @Override
    protected void o00Ooo() {
        super.o00Ooo();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
    }

    @Override
    protected void Oooo0OO() {
        super.Oooo0OO();
    }

    @Override
    protected void Oooo0oO() {
        // Posted to the main looper, so the tap is handled after the current event finishes
        // dispatching.
        new Handler(Looper.getMainLooper()).post(this::handleWindowTap);
    }

    private void showCellularNotice() {
        cellularNotice.setVisibility(VISIBLE);
        VdsAgent.onSetViewVisibility(cellularNotice, VISIBLE);
        // Cancels a pending hide so a repeated notice stays visible for the full 3000 ms.
        if (hideNoticeTask != null) {
            // getHandler is null while the view is detached, so the removal is skipped in that
            // case.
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
        // Taps are ignored while OoooOO0 is 1.
        if (OoooOO0 == 1) {
            return;
        }
        if (o00Ooo) {
            OoooOO0();
        } else {
            OooO0O0();
        }
    }

    @Override
    protected void setStateAndUi(int state) {
        // For states 0 and 5 the position is saved to tvInfo before the superclass handles the new
        // state.
        if (state == 0 || state == 5) {
            long currentPosition = getGSYVideoManager().getCurrentPosition();
            tvInfo.setPlayPosition(currentPosition);
        }
        super.setStateAndUi(state);
    }

    @Override
    protected void o00o0O() {
        super.o00o0O();
        updateProgressVisibility();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        muteIcon.setVisibility(VISIBLE);
        muteIcon.setImageResource(AppConfig.isVideoMuted() ? R.drawable.ic_voice_closed : R.drawable.ic_voice_open);
        updateLiveVisibility();
        if (AppConfig.isVideoMuted()) {
            OooO0o_2.OooooOO().OoooOOO(true);
        } else {
            OooO0o_2.OooooOO().OoooOOO(false);
        }
    }

    @Override
    protected void o0ooOoO() {
        super.o0ooOoO();
        updateProgressVisibility();
    }

    @Override
    public void Ooooo0o() {
        super.Ooooo0o();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        updateProgressVisibility();
    }

    private void updateProgressVisibility() {
        boolean isLive = tvInfo.isLive();
        // INVISIBLE rather than GONE keeps the layout from shifting for live streams.
        o0000(o000O0oo, isLive ? INVISIBLE : VISIBLE);
    }

    private void updateLiveVisibility() {
        boolean isLive = tvInfo.isLive();
        ViewKt.setVisible(liveView, isLive);
        // Exactly one of the live and replay labels is visible.
        ViewKt.setInvisible(replayView, isLive);
    }

    @Override
    public void OooooOO() {
        // A completed video restarts at 0; otherwise it resumes from the saved position. The
        // complete flag is cleared only after the start call.
        setSeekOnStart(tvInfo.isComplete() ? 0 : tvInfo.getPlayPosition());
        TvVideoHelper.markPlaying(tvInfo.getUuidString(), getPlayTag());
        TrackingSdk.trackEvent(daPageName, "TV", "sxs_1000556", tvInfo.getUuidString());
        super.OooooOO();
        tvInfo.setComplete(false);
    }

    @Override
    public void OooO0O0() {
        // Idempotent: the early return on state 5 means repeated calls stop, reset the UI and
        // abandon audio focus only once.
        if (OoooOO0 == 5) {
            return;
        }
        super.OooO0O0();
        OoooOO0 = 5;
        o00O0O();
        if (o00o0O != null) {
            o00o0O.abandonAudioFocus(o0O0O00);
        }
    }


    @Override
    protected void o0OoOo0() {
        super.o0OoOo0();
        // Marking completion makes the next OooooOO start from 0.
        tvInfo.setComplete(true);
        o0000(o000O0O0, GONE);
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        o0000(muteIcon, INVISIBLE);
        o0000(liveView, INVISIBLE);
        o0000(replayView, INVISIBLE);
        o0000(cellularNotice, INVISIBLE);
        o0000(continueGroup, VISIBLE);
    }

    @Override
    protected void ooOO() {
        super.ooOO();
    }

    @Override
    protected void o0000oOO(GSYBaseVideoPlayer gsyBaseVideoPlayer, GSYBaseVideoPlayer gsyBaseVideoPlayer2) {
        super.o0000oOO(gsyBaseVideoPlayer, gsyBaseVideoPlayer2);
        TvCoverVideo sampleVideo = (TvCoverVideo) gsyBaseVideoPlayer;
        TvCoverVideo sampleCoverVideo1 = (TvCoverVideo) gsyBaseVideoPlayer2;
        // Only o000OoOO is carried from the first player to the second; both must be TvCoverVideo
        // instances.
        sampleCoverVideo1.o000OoOO = sampleVideo.o000OoOO;
    }


    @Override
    protected void o00O0O() {
        super.o00O0O();
        o0000(o000O0O0, GONE);
        o0000(o000O0o0, GONE);
        o0000(cellularNotice, INVISIBLE);
        o0000(muteIcon, INVISIBLE);
        updateLiveVisibility();
        o0000(timeGroup, GONE);
        o0000(continueGroup, GONE);
        // Cancels any pending hide task so it cannot fire after the UI reset.
        if (hideNoticeTask != null) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(hideNoticeTask);
            }
        }
        hideNoticeTask = null;
    }

    @Override
    protected void o00Oo0() {
        o00O0O();
    }

    @Override
    protected void o00ooo() {
        super.o00ooo();
        o0000(o000O0o0, GONE);
        o0000(o000OoO, GONE);
        // The notice is shown if the recorded type is MOBILE or the device is currently off wifi.
        if (o0ooOOo.equals("MOBILE") || !TvVideoHelper.isWifi(getContext())) {
            showCellularNotice();
        } else {
            cellularNotice.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(cellularNotice, View.INVISIBLE);
        }
    }

    @Override
    public GSYBaseVideoPlayer o0OoO0o(Point size, boolean actionBar, boolean statusBar) {
        TvCoverVideo sampleCoverVideo = (TvCoverVideo) super.o0OoO0o(size, actionBar, statusBar);
        sampleCoverVideo.o000OoO.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(sampleCoverVideo.o000OoO, View.GONE);
        // The field is null on the returned player after this, so code using that instance must
        // check it.
        sampleCoverVideo.o000OoO = null;
        return sampleCoverVideo;
    }

    @Override
    public GSYBaseVideoPlayer o000OO0o(Context context, boolean actionBar, boolean statusBar) {
        GSYBaseVideoPlayer player = super.o000OO0o(context, actionBar, statusBar);
        ((TvCoverVideo) player).setCover(coverUrl, coverResId);
        return player;
    }

    /**
     * The url and resource id are kept so players created later by o000OO0o get the same cover.
     */
    public void setCover(String url, int placeHolderId) {
        coverUrl = url;
        coverResId = placeHolderId;
        com.quavoro.baselibrary.extension.ImageExtensions.loadImage(thumbImage,
                url, builder -> {
                    // A 5 dp value converted to pixels; the same resource id is passed to both
                    // Oooo000 and OooOOOO.
                    builder.Oooooo0(new coil.transform.OooOO0_2(DimensionUtils.INSTANCE.toPx(5)))
                            .Oooo000(placeHolderId)
                            .OooOOOO(placeHolderId);
                    return null;
                });
    }

    private void restoreUi() {
        o0000o0();
    }

    public void setDaPageName(String daPageName) {
        this.daPageName = daPageName;
    }

    /**
     * The argument must be non-null. The UI is reset through o00O0O so the labels match the new
     * bean.
     */
    public void setTvInfoBean(TvInfoBean tvInfoBean) {
        this.tvInfo = tvInfoBean;
        replayView.setText(tvInfoBean.getTag());
        o00O0O();
    }
}
