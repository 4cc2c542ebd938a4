/*
 * Binds a category header row with a title and an AppCompatImageView arrow under a LinearLayout
 * root. The inflate overloads load R.layout.job_item_choose_expect_category_header and hand it to
 * bind. bind resolves both children and throws a NullPointerException naming the first absent one.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

public final class JobItemChooseExpectCategoryHeaderBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final TextView title;

    public JobItemChooseExpectCategoryHeaderBinding(@NonNull LinearLayout rootView,
                                                    @NonNull AppCompatImageView arrow, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
    }

  @NonNull
  public static JobItemChooseExpectCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This gives a detached header without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemChooseExpectCategoryHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The header is inflated detached so the returned view is its own root. The manual attach
    // below requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_choose_expect_category_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemChooseExpectCategoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    // arrow is looked up before title. The ID stored in id before each lookup is what a break
    // reports, so a missing arrow yields a message ending in id/arrow even if title is also
    // missing.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout and throws ClassCastException if the layout root has
      // another type.
      return new JobItemChooseExpectCategoryHeaderBinding((LinearLayout) rootView, arrow, title);
    }
    // getResourceName gives the readable name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
