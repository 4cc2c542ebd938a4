/*
 * Binds the tv_activity_item_video_info layout: an ImageFilterView, a ShapeTextView, an
 * AppCompatTextView and a plain TextView under a ConstraintLayout root. inflate delegates to bind
 * after optional attachment, and bind returns a binding only if all four children are found;
 * otherwise it throws a NullPointerException that names the first missing ID.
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

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class TvActivityItemVideoInfoBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageFilterView coverImage;
    public final ShapeTextView durationText;
    public final AppCompatTextView authorText;
    public final TextView titleText;

    /**
     * Here the root is the first argument, and the children follow in lookup order.
     */
    public TvActivityItemVideoInfoBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, ShapeTextView shapeTextView, AppCompatTextView appCompatTextView, TextView textView) {
        this.rootLayout = constraintLayout;
        this.coverImage = imageFilterView;
        this.durationText = shapeTextView;
        this.authorText = appCompatTextView;
        this.titleText = textView;
    }

  @NonNull
  public static TvActivityItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityItemVideoInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; addView below does the attaching.
    View root = inflater.inflate(R.layout.tv_activity_item_video_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityItemVideoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup so that, after a break, it still identifies the failed
    // one. For example, a missing app_compat_text_view leaves text_view unsearched and puts
    // app_compat_text_view's resource name in the message.
    missingId: {
      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.app_compat_text_view;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new TvActivityItemVideoInfoBinding((ConstraintLayout) rootView, imageView, shapeTextView, appCompatTextView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
