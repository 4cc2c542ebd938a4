/*
 * Binds a category item for the choose-expect screen, whose layout is just one ShapeTextView root.
 * R.layout.job_item_choose_expect_category is inflated and passed to bind. bind wraps the root
 * after a cast and checks nothing else. A root of another type throws ClassCastException.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class JobItemChooseExpectCategoryBinding implements ViewBinding {

    @NonNull
    public final ShapeTextView rootView;

    public JobItemChooseExpectCategoryBinding(@NonNull ShapeTextView rootView) {
        this.rootView = rootView;
    }

  @NonNull
  public static JobItemChooseExpectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemChooseExpectCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with false so the returned view is the ShapeTextView. When
    // attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.job_item_choose_expect_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemChooseExpectCategoryBinding bind(@NonNull View rootView) {
    {
      return new JobItemChooseExpectCategoryBinding((ShapeTextView) rootView);
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
