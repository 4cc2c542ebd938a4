/*
 * Binds a layout whose root is itself the single ShapeTextView, so contentText and getRoot return
 * the same view. The inflate overloads lead into the three-argument form, which passes the
 * inflated root straight to bind.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class JobItemFilterContentNewBinding implements ViewBinding {

    public final ShapeTextView contentText;

    public JobItemFilterContentNewBinding(ShapeTextView shapeTextView) {
        this.contentText = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.contentText;
    }

  @NonNull
  public static JobItemFilterContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemFilterContentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemFilterContentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A given parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_filter_content_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemFilterContentNewBinding bind(@NonNull View rootView) {
    {
      // No child lookup is needed; the only check is this cast, which throws ClassCastException if
      // the layout root is not a ShapeTextView.
      return new JobItemFilterContentNewBinding((ShapeTextView) rootView);
    }
  }
}
