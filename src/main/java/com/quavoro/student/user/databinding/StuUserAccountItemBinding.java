/*
 * Wraps the stu_user_account_item layout, whose only view is a ShapeTextView root. Unlike the
 * other bindings, bind does no child lookup: it null-checks the root and casts it.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class StuUserAccountItemBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both.
   */
  @NonNull
  public final ShapeTextView titleTextView;

  public StuUserAccountItemBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView titleTextView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StuUserAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuUserAccountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Requesting attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.stu_user_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuUserAccountItemBinding bind(@NonNull View rootView) {
    // The layout's root is the title view itself (it carries the id title_text_view).
    if (rootView == null) {
      // A null root fails here with the message rootView rather than at the cast.
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the inflated root is not a ShapeTextView.
    ShapeTextView titleTextView = (ShapeTextView) rootView;
    return new StuUserAccountItemBinding(titleTextView, titleTextView);
  }
}
