/*
 * Binds tv_item_meeting_info_msg: a ShapeLinearLayout root holding a LottieAnimationView and a
 * TextView. inflate builds the tree and defers to bind, which finds the animation view first and
 * the text view second. The first one missing ends the search with a NullPointerException naming
 * its ID.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class TvItemMeetingInfoMsgBinding implements ViewBinding {

    public final ShapeLinearLayout rootView;
    /**
     * Only stored here; this class neither loads nor starts an animation.
     */
    public final LottieAnimationView animationView;

    public final TextView textView;

    public TvItemMeetingInfoMsgBinding(ShapeLinearLayout rootView, LottieAnimationView animationView, TextView textView) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.textView = textView;
    }

  @NonNull
  public static TvItemMeetingInfoMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemMeetingInfoMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_meeting_info_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemMeetingInfoMsgBinding bind(@NonNull View rootView) {
    int id;
    // If the animation view is found but the text view is not, the break leaves id as
    // R.id.text_view, and that resource name goes into the message.
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TvItemMeetingInfoMsgBinding((ShapeLinearLayout) rootView, animationView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
