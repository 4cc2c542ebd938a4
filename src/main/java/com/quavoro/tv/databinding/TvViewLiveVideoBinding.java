package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.live.widge.CoverImageView;
import com.quavoro.tv.ui.live.widge.LiveVideoView;
import com.quavoro.tv.ui.live.widge.land.LandNoticeLayout;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Live player binding with twenty-four child references. The constructor copies each argument
 * unchanged and checks none, so a null argument stays null in its field.
 */
public final class TvViewLiveVideoBinding implements ViewBinding {
    public final LiveVideoView rootView;
    public final ConstraintLayout containerLayout;
    public final DanmakuView danmakuView;
    public final ImageView coverIcon;
    public final CoverImageView coverImage;
    public final ImageView liveIcon;
    public final ImageView micIcon;
    public final ImageView shareIcon;
    public final ImageView giftIcon;
    public final AppCompatImageView closeIcon;
    public final ImageView fullscreenIcon;
    public final ImageView backIcon;
    public final ImageView settingsIcon;
    public final LandNoticeLayout noticeLayout;
    /**
     * infoGroup is a ConstraintLayout Group. Changing its visibility changes every view it
     * references.
     */
    public final Group infoGroup;
    public final ConstraintLayout bottomLayout;
    public final ShapeTextView followText;
    public final TextView viewerCountText;
    public final TextView titleText;
    public final TextView timeText;
    /**
     * sendText is the baselibrary ShapeTextView, unlike followText, likeText and buyText, which
     * use com.quavoro.shape.widget.
     */
    public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView sendText;
    public final ShapeTextView likeText;
    public final TextView onlineText;
    public final TextView nameText;
    public final ShapeTextView buyText;

    /**
     * Runs of same-typed parameters, such as liveIcon through giftIcon and viewerCountText through
     * timeText, let a swapped argument compile and bind the wrong view.
     */
    public TvViewLiveVideoBinding(
            LiveVideoView rootView,
            ConstraintLayout containerLayout,
            DanmakuView danmakuView,
            ImageView coverIcon,
            CoverImageView coverImage,
            ImageView liveIcon,
            ImageView micIcon,
            ImageView shareIcon,
            ImageView giftIcon,
            AppCompatImageView closeIcon,
            ImageView fullscreenIcon,
            ImageView backIcon,
            ImageView settingsIcon,
            LandNoticeLayout noticeLayout,
            Group infoGroup,
            ConstraintLayout bottomLayout,
            ShapeTextView followText,
            TextView viewerCountText,
            TextView titleText,
            TextView timeText,
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView sendText,
            ShapeTextView likeText,
            TextView onlineText,
            TextView nameText,
            ShapeTextView buyText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.danmakuView = danmakuView;
        this.coverIcon = coverIcon;
        this.coverImage = coverImage;
        this.liveIcon = liveIcon;
        this.micIcon = micIcon;
        this.shareIcon = shareIcon;
        this.giftIcon = giftIcon;
        this.closeIcon = closeIcon;
        this.fullscreenIcon = fullscreenIcon;
        this.backIcon = backIcon;
        this.settingsIcon = settingsIcon;
        this.noticeLayout = noticeLayout;
        this.infoGroup = infoGroup;
        this.bottomLayout = bottomLayout;
        this.followText = followText;
        this.viewerCountText = viewerCountText;
        this.titleText = titleText;
        this.timeText = timeText;
        this.sendText = sendText;
        this.likeText = likeText;
        this.onlineText = onlineText;
        this.nameText = nameText;
        this.buyText = buyText;
    }

    /**
     * The root is the LiveVideoView itself, not containerLayout or bottomLayout.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

}
