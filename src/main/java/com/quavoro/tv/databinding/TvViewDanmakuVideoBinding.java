/*
 * Binds the tv_view_danmaku_video layout to typed fields: each required child view plus two nested
 * bindings built from the brightness and volume sub-layouts. inflate creates the tree and hands
 * its root to bind. bind looks up each id in a fixed order and stops at the first one missing,
 * throwing an exception that names it. The nested bindings run their own bind on the sub-layout's
 * root, so a gap inside a sub-layout fails there rather than in this class's check.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * changeBrightness and changeVolume are nested bindings, not views. The volume views are reached
 * through changeVolume's own fields, such as volumeProgress.
 */
public final class TvViewDanmakuVideoBinding implements ViewBinding {
    /**
     * The layout root, cast to DanmakuAndVideoView in bind; getRoot returns it.
     */
    public final DanmakuAndVideoView rootView;
    public final FrameLayout containerLayout;
    /**
     * Several fields are filled from ids that differ from their names: bufferProgressBar from
     * loading_progress, tvTips from speed_text, changePosition from time_text, changeBrightness
     * from brightness_layout and changeVolume from volume_layout.
     */
    public final ProgressBar bufferProgressBar;
    public final TvLayoutVideoPlayerChangeBrightnessBinding changeBrightness;
    public final ShapeTextView tvTips;
    /**
     * qualityText uses com.quavoro.shape.widget.ShapeTextView, while tvTips and titleText use
     * the baselibrary class. Code touching them must import the matching type.
     */
    public final com.quavoro.shape.widget.ShapeTextView qualityText;
    public final ShapeTextView titleText;
    public final TvLayoutVideoPlayerChangeVolumeBinding changeVolume;
    public final DanmakuViewFacade danmakuFacade;
    public final ImageView lockIcon;
    public final ImageView playIcon;
    public final ConstraintLayout controlLayout;
    public final TextView changePosition;
    public final VideoBottomView bottomView;
    public final TextView durationText;
    public final TXCloudVideoView videoView;

    /**
     * Several parameters share a type (tvTips and titleText, lockIcon and playIcon, changePosition
     * and durationText), so a swapped argument compiles and binds the wrong view.
     */
    public TvViewDanmakuVideoBinding(
            DanmakuAndVideoView rootView,
            FrameLayout containerLayout,
            ProgressBar bufferProgressBar,
            TvLayoutVideoPlayerChangeBrightnessBinding changeBrightness,
            ShapeTextView tvTips,
            com.quavoro.shape.widget.ShapeTextView qualityText,
            ShapeTextView titleText,
            TvLayoutVideoPlayerChangeVolumeBinding changeVolume,
            DanmakuViewFacade danmakuFacade,
            ImageView lockIcon,
            ImageView playIcon,
            ConstraintLayout controlLayout,
            TextView changePosition,
            VideoBottomView bottomView,
            TextView durationText,
            TXCloudVideoView videoView) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.bufferProgressBar = bufferProgressBar;
        this.changeBrightness = changeBrightness;
        this.tvTips = tvTips;
        this.qualityText = qualityText;
        this.titleText = titleText;
        this.changeVolume = changeVolume;
        this.danmakuFacade = danmakuFacade;
        this.lockIcon = lockIcon;
        this.playIcon = playIcon;
        this.controlLayout = controlLayout;
        this.changePosition = changePosition;
        this.bottomView = bottomView;
        this.durationText = durationText;
        this.videoView = videoView;
    }

  @NonNull
  public static TvViewDanmakuVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewDanmakuVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_view_danmaku_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewDanmakuVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id on the failing view. For example, if
    // lock_icon is null, play_icon and the views after it are never searched and the message names
    // lock_icon.
    missingId: {
      id = R.id.container_layout;
      FrameLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar bufferProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (bufferProgressBar == null) {
        break missingId;
      }

      id = R.id.brightness_layout;
      // Found as a plain View, since only the nested binding needs its concrete type.
      View brightnessLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayoutView == null) {
        break missingId;
      }
      // Runs outside the labeled block's check, so any exception the nested bind throws propagates
      // as is instead of naming brightness_layout.
      TvLayoutVideoPlayerChangeBrightnessBinding changeBrightness = TvLayoutVideoPlayerChangeBrightnessBinding.bind(brightnessLayoutView);

      id = R.id.speed_text;
      // The assignment infers the baselibrary ShapeTextView, so the view with id speed_text must
      // be of that class or a ClassCastException follows.
      ShapeTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.quality_text;
      com.quavoro.shape.widget.ShapeTextView qualityText = ViewBindings.findChildViewById(rootView, id);
      if (qualityText == null) {
        break missingId;
      }

      id = R.id.title_text;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.volume_layout;
      View volumeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (volumeLayoutView == null) {
        break missingId;
      }
      // The nested bind requires this view to be a LinearLayout containing change_layout,
      // volume_progress and volume_icon. If one is absent it throws naming that inner id, not
      // volume_layout.
      TvLayoutVideoPlayerChangeVolumeBinding changeVolume = TvLayoutVideoPlayerChangeVolumeBinding.bind(volumeLayoutView);

      id = R.id.danmaku_facade;
      DanmakuViewFacade danmakuFacade = ViewBindings.findChildViewById(rootView, id);
      if (danmakuFacade == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.control_layout;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView changePosition = ViewBindings.findChildViewById(rootView, id);
      if (changePosition == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      VideoBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.video_view;
      // Last lookup; the constructor is reached only after every view above was found, so none of
      // the directly looked-up views is null.
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a DanmakuAndVideoView or this cast throws; the arguments follow the
      // constructor's parameter order.
      return new TvViewDanmakuVideoBinding((DanmakuAndVideoView) rootView, containerLayout, bufferProgressBar, changeBrightness, tvTips, qualityText, titleText, changeVolume, danmakuFacade, lockIcon, playIcon, controlLayout, changePosition, bottomView, durationText, videoView);
    }
    // getResourceName turns the failing int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
