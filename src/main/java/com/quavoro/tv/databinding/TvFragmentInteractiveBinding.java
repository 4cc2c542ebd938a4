/*
 * Binds the interactive fragment layout: a ConstraintLayout root containing a MotionLayout, three
 * image views, two TXCloudVideoView players and two text views. bind looks up all eight children
 * by id and passes them to the constructor in lookup order. The inflate overloads only create the
 * tree and defer to bind. The fields are final, so the binding keeps referring to the views found
 * at bind time.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class TvFragmentInteractiveBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final MotionLayout motionLayout;

@NonNull
public final AppCompatImageView firstImageView;

@NonNull
public final AppCompatImageView secondImageView;

@NonNull
public final AppCompatImageView thirdImageView;

@NonNull
public final TXCloudVideoView firstVideoView;

@NonNull
public final TextView firstTextView;

@NonNull
public final TextView secondTextView;

@NonNull
public final TXCloudVideoView secondVideoView;

/**
 * The two TextView parameters are named textView and textView2 but are stored in firstTextView and
 * secondTextView. With two TXCloudVideoView and three AppCompatImageView parameters as well,
 * swapping arguments of the same type would compile and mix up the fields.
 */
public TvFragmentInteractiveBinding(@NonNull ConstraintLayout rootView,
        @NonNull MotionLayout motionLayout, @NonNull AppCompatImageView firstImageView,
        @NonNull AppCompatImageView secondImageView, @NonNull AppCompatImageView thirdImageView,
        @NonNull TXCloudVideoView firstVideoView, @NonNull TextView textView,
        @NonNull TextView textView2, @NonNull TXCloudVideoView secondVideoView) {
    this.root = rootView;
    this.motionLayout = motionLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstVideoView = firstVideoView;
    this.firstTextView = textView;
    this.secondTextView = textView2;
    this.secondVideoView = secondVideoView;
}

  @NonNull
  public static TvFragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true, LayoutInflater
    // would return parent instead of the root that bind expects.
    View root = inflater.inflate(R.layout.tv_fragment_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentInteractiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups follow in a fixed order, starting with motion_layout. The first one that
      // returns null breaks out, leaving id set to that view's id for the exception.
      id = R.id.motion_layout;
      MotionLayout motionLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.first_image_view;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.second_image_view;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.third_image_view;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // first_video_view and second_video_view are both TXCloudVideoView, so each is found only by
      // its own id. They are looked up separately, with the text views in between.
      id = R.id.first_video_view;
      TXCloudVideoView firstVideoView = ViewBindings.findChildViewById(rootView, id);
      if (firstVideoView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.second_video_view;
      TXCloudVideoView secondVideoView = ViewBindings.findChildViewById(rootView, id);
      if (secondVideoView == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new TvFragmentInteractiveBinding((ConstraintLayout) rootView, motionLayout, firstImageView, secondImageView, thirdImageView, firstVideoView, firstTextView, secondTextView, secondVideoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
