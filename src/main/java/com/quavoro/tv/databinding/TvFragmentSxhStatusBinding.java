/*
 * Binds the tv_fragment_sxh_status layout: a FrameLayout root with an image view, three
 * AppCompatTextViews and two LinearLayouts. inflate creates the tree and defers to bind, which
 * resolves the six children and passes them to the constructor. getRoot returns the FrameLayout.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentSxhStatusBinding implements ViewBinding {

@NonNull
public final FrameLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final AppCompatTextView firstTextView;

/**
 * Declared before secondTextView, and both the constructor and bind use the same third-then-second
 * order.
 */
@NonNull
public final AppCompatTextView thirdTextView;

@NonNull
public final AppCompatTextView secondTextView;

@NonNull
public final LinearLayout firstLinearLayout;

@NonNull
public final LinearLayout secondLinearLayout;

/**
 * The three AppCompatTextView parameters run first, third, second. Passing them in numeric order
 * would compile and swap thirdTextView with secondTextView.
 */
public TvFragmentSxhStatusBinding(@NonNull FrameLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView secondTextView,
        @NonNull LinearLayout firstLinearLayout, @NonNull LinearLayout secondLinearLayout) {
    this.root = rootView;
    this.imageView = imageView;
    this.firstTextView = firstTextView;
    this.thirdTextView = thirdTextView;
    this.secondTextView = secondTextView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
}

  @NonNull
  public static TvFragmentSxhStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSxhStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the FrameLayout root that bind casts. addView afterwards needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.tv_fragment_sxh_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSxhStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id when several views are absent: image_view,
      // first_text_view, third_text_view, second_text_view, first_linear_layout,
      // second_linear_layout.
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      // third_text_view is searched before second_text_view, so if both are missing the exception
      // names third_text_view.
      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // firstLinearLayout and secondLinearLayout share a type and differ only by id.
      id = R.id.first_linear_layout;
      LinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // The arguments follow the constructor's first, third, second order. The root must be a
      // FrameLayout or the cast throws ClassCastException.
      return new TvFragmentSxhStatusBinding((FrameLayout) rootView, imageView, firstTextView, thirdTextView, secondTextView, firstLinearLayout, secondLinearLayout);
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
