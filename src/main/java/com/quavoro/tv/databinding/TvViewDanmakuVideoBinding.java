package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.tv.ui.playback.view.DanmakuAndVideoView;
import com.quavoro.tv.ui.playback.view.DanmakuViewFacade;
import com.quavoro.tv.ui.playback.view.VideoBottomView;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * brightnessLayout and volumeLayout are nested bindings, not views. The volume views are reached
 * through volumeLayout's own fields, such as volumeProgress.
 */
public final class TvViewDanmakuVideoBinding implements ViewBinding {
    public final DanmakuAndVideoView rootView;
    public final FrameLayout containerLayout;
    public final ProgressBar loadingProgress;
    public final TvLayoutVideoPlayerChangeBrightnessBinding brightnessLayout;
    public final ShapeTextView speedText;
    /**
     * qualityText uses com.quavoro.shape.widget.ShapeTextView, while speedText and titleText use
     * the baselibrary class. Code touching them must import the matching type.
     */
    public final com.quavoro.shape.widget.ShapeTextView qualityText;
    public final ShapeTextView titleText;
    public final TvLayoutVideoPlayerChangeVolumeBinding volumeLayout;
    public final DanmakuViewFacade danmakuFacade;
    public final ImageView lockIcon;
    public final ImageView playIcon;
    public final ConstraintLayout controlLayout;
    public final TextView timeText;
    public final VideoBottomView bottomView;
    public final TextView durationText;
    public final TXCloudVideoView videoView;

    /**
     * Several parameters share a type (speedText and titleText, lockIcon and playIcon, timeText
     * and durationText), so a swapped argument compiles and binds the wrong view.
     */
    public TvViewDanmakuVideoBinding(
            DanmakuAndVideoView rootView,
            FrameLayout containerLayout,
            ProgressBar loadingProgress,
            TvLayoutVideoPlayerChangeBrightnessBinding brightnessLayout,
            ShapeTextView speedText,
            com.quavoro.shape.widget.ShapeTextView qualityText,
            ShapeTextView titleText,
            TvLayoutVideoPlayerChangeVolumeBinding volumeLayout,
            DanmakuViewFacade danmakuFacade,
            ImageView lockIcon,
            ImageView playIcon,
            ConstraintLayout controlLayout,
            TextView timeText,
            VideoBottomView bottomView,
            TextView durationText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.loadingProgress = loadingProgress;
        this.brightnessLayout = brightnessLayout;
        this.speedText = speedText;
        this.qualityText = qualityText;
        this.titleText = titleText;
        this.volumeLayout = volumeLayout;
        this.danmakuFacade = danmakuFacade;
        this.lockIcon = lockIcon;
        this.playIcon = playIcon;
        this.controlLayout = controlLayout;
        this.timeText = timeText;
        this.bottomView = bottomView;
        this.durationText = durationText;
        this.videoView = videoView;
    }

    /**
     * The root is the DanmakuAndVideoView itself, not containerLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
