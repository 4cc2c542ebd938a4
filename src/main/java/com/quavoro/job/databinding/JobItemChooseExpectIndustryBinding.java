/*
 * Binds an industry row with an icon, a ShapeTextView label and a ShapeView divider on a
 * ShapeConstraintLayout root. R.layout.job_item_choose_expect_industry is inflated and handed to
 * bind. bind requires all three children and reports the first missing one by resource name. The
 * returned holder exposes them as public fields.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class JobItemChooseExpectIndustryBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeView divider;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ShapeTextView label;

    /**
     * The parameters come in the order icon, label, divider, while bind finds them in the order
     * divider, icon, label. Arguments must be kept matched by name.
     */
    public JobItemChooseExpectIndustryBinding(@NonNull ShapeConstraintLayout rootView,
                                              @NonNull AppCompatImageView icon, @NonNull ShapeTextView label,
                                              @NonNull ShapeView divider) {
        this.rootView = rootView;
        this.divider = divider;
        this.icon = icon;
        this.label = label;
    }

  @NonNull
  public static JobItemChooseExpectIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // This yields a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemChooseExpectIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the row root. The optional attach below calls addView on
    // parent, so parent must not be null then.
    View root = inflater.inflate(R.layout.job_item_choose_expect_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemChooseExpectIndustryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is divider, icon, label. A break leaves id at the failing child. For
    // example, if divider is present but icon is not, the message ends in id/icon.
    missingId: {
      id = R.id.divider;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      ShapeTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The views are reordered into the constructor's icon, label, divider signature. The root is
      // cast to ShapeConstraintLayout.
      return new JobItemChooseExpectIndustryBinding((ShapeConstraintLayout) rootView, icon, label, divider);
    }
    // getResourceName produces the readable ID name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
