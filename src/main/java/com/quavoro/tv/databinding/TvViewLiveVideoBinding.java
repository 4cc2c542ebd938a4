/*
 * Binds the tv_view_live_video layout, rooted at a LiveVideoView, to typed fields for its danmaku
 * view, cover, icons, notice and bottom layouts, and text views. inflate creates the tree and
 * passes its root to bind. bind looks up twenty-four children one after another, stopping at the
 * first absent one and throwing an exception that names it. Every field is final and set once in
 * the constructor.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

public final class TvViewLiveVideoBinding implements ViewBinding {
    public final LiveVideoView rootView;
    /**
     * containerLayout and bottomLayout share the ConstraintLayout type; the ids container_layout
     * and bottom_layout decide which is which.
     */
    public final ConstraintLayout containerLayout;
    public final DanmakuView danmakuView;
    /**
     * coverIcon is the ImageView with id cover_icon, while ivCover is the CoverImageView with id
     * cover_image; the two are separate views.
     */
    public final ImageView coverIcon;
    public final CoverImageView ivCover;
    public final ImageView liveIcon;
    public final ImageView micIcon;
    public final ImageView shareIcon;
    public final ImageView giftIcon;
    /**
     * closeIcon alone among the icons is an AppCompatImageView, so its id must resolve to that
     * class or the assignment in bind throws.
     */
    public final AppCompatImageView closeIcon;
    public final ImageView fullscreenIcon;
    public final ImageView backIcon;
    public final ImageView settingsIcon;
    public final LandNoticeLayout noticeLayout;
    public final Group infoGroup;
    public final ConstraintLayout bottomLayout;
    public final ShapeTextView followText;
    public final TextView viewerCountText;
    public final TextView titleText;
    /**
     * tvTips holds the view with id time_text, loadingLayout the one with send_text and tvNetSpeed
     * the one with online_text, so these names do not match their ids.
     */
    public final TextView tvTips;
    /**
     * loadingLayout is the baselibrary ShapeTextView, unlike followText, likeText and buyText, which
     * use com.quavoro.shape.widget.
     */
    public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView loadingLayout;
    public final ShapeTextView likeText;
    public final TextView tvNetSpeed;
    public final TextView nameText;
    public final ShapeTextView buyText;

    /**
     * Runs of same-typed parameters, such as liveIcon through giftIcon and viewerCountText through
     * tvTips, let a swapped argument compile and bind the wrong view.
     */
    public TvViewLiveVideoBinding(
            LiveVideoView rootView,
            ConstraintLayout containerLayout,
            DanmakuView danmakuView,
            ImageView coverIcon,
            CoverImageView ivCover,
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
            TextView tvTips,
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView loadingLayout,
            ShapeTextView likeText,
            TextView tvNetSpeed,
            TextView nameText,
            ShapeTextView buyText) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.danmakuView = danmakuView;
        this.coverIcon = coverIcon;
        this.ivCover = ivCover;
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
        this.tvTips = tvTips;
        this.loadingLayout = loadingLayout;
        this.likeText = likeText;
        this.tvNetSpeed = tvNetSpeed;
        this.nameText = nameText;
        this.buyText = buyText;
    }

  @NonNull
  public static TvViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewLiveVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Layout params come from parent, while attaching is left to addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_view_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewLiveVideoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so a break leaves id on the failing view and later views
    // are not searched. For example, if settings_icon is null, notice_layout through buy_text are
    // skipped and the message names settings_icon.
    missingId: {
      id = R.id.container_layout;
      ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.danmaku_view;
      // The generic return type is cast to DanmakuView on assignment, so a view of another class
      // under danmaku_view throws ClassCastException.
      DanmakuView danmakuView = ViewBindings.findChildViewById(rootView, id);
      if (danmakuView == null) {
        break missingId;
      }

      id = R.id.cover_icon;
      ImageView coverIcon = ViewBindings.findChildViewById(rootView, id);
      if (coverIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CoverImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.live_icon;
      // liveIcon through giftIcon are all ImageView, so only the id order keeps each in its own
      // field.
      ImageView liveIcon = ViewBindings.findChildViewById(rootView, id);
      if (liveIcon == null) {
        break missingId;
      }

      id = R.id.mic_icon;
      ImageView micIcon = ViewBindings.findChildViewById(rootView, id);
      if (micIcon == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      ImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.fullscreen_icon;
      ImageView fullscreenIcon = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenIcon == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      // The view under notice_layout must be a LandNoticeLayout or a subclass for this assignment
      // to succeed.
      LandNoticeLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.info_group;
      // A ConstraintLayout Group is itself a View, so it is found the same way as the other
      // children.
      Group infoGroup = ViewBindings.findChildViewById(rootView, id);
      if (infoGroup == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.follow_text;
      // Resolves to com.quavoro.shape.widget.ShapeTextView through the import, as do likeText and
      // buyText.
      ShapeTextView followText = ViewBindings.findChildViewById(rootView, id);
      if (followText == null) {
        break missingId;
      }

      id = R.id.viewer_count_text;
      TextView viewerCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewerCountText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.send_text;
      // Spelled out in full because the imported ShapeTextView is the other package's class.
      com.quavoro.baselibrary.widget.shapeView.ShapeTextView loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.like_text;
      ShapeTextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView tvNetSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvNetSpeed == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.buy_text;
      // Last lookup; reaching the constructor means each of the twenty-four views was found, so no
      // field is null.
      ShapeTextView buyText = ViewBindings.findChildViewById(rootView, id);
      if (buyText == null) {
        break missingId;
      }

      // The root must be a LiveVideoView or this cast throws; the arguments follow the
      // constructor's parameter order exactly.
      return new TvViewLiveVideoBinding((LiveVideoView) rootView, containerLayout, danmakuView, coverIcon, ivCover, liveIcon, micIcon, shareIcon, giftIcon, closeIcon, fullscreenIcon, backIcon, settingsIcon, noticeLayout, infoGroup, bottomLayout, followText, viewerCountText, titleText, tvTips, loadingLayout, likeText, tvNetSpeed, nameText, buyText);
    }
    // getResourceName converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
