/*
 * Binds a selected-category chip, a ShapeLinearLayout root that wraps one title TextView. The
 * factories inflate R.layout.job_item_choose_expect_category_selected and call bind. bind verifies
 * that the title exists and otherwise throws with its resource name.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobItemChooseExpectCategorySelectedBinding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView title;

    public JobItemChooseExpectCategorySelectedBinding(@NonNull ShapeLinearLayout rootView,
                                                      @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

  @NonNull
  public static JobItemChooseExpectCategorySelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut is a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemChooseExpectCategorySelectedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the chip root. An attach is done below only when asked
    // for, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_item_choose_expect_category_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemChooseExpectCategorySelectedBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, any failure here always reports title.
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout or the cast throws ClassCastException.
      return new JobItemChooseExpectCategorySelectedBinding((ShapeLinearLayout) rootView, title);
    }
    // getResourceName converts id to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
