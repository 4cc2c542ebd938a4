/*
 * Binds the job_dialog_company_indicator layout: a LinearLayout root holding an IndicatorView and
 * a ViewPager2. inflate builds the tree without attaching and calls bind. bind looks up the
 * indicator, then the pager, and throws a NullPointerException naming the first absent ID.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;

public final class JobDialogCompanyIndicatorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final IndicatorView indicatorView;

    @NonNull
    public final ViewPager2 companyPager;

    public JobDialogCompanyIndicatorBinding(@NonNull LinearLayout rootLayout,
            @NonNull IndicatorView indicatorView, @NonNull ViewPager2 companyPager) {
        this.rootLayout = rootLayout;
        this.indicatorView = indicatorView;
        this.companyPager = companyPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates with no parent and leaves the root detached; there is no two-argument overload.
   */
  @NonNull
  public static JobDialogCompanyIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static JobDialogCompanyIndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_dialog_company_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDialogCompanyIndicatorBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so the failure path can name it.
    int id;
    missingId: {
      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }
      id = R.id.company_pager;
      ViewPager2 companyPager = ViewBindings.findChildViewById(rootView, id);
      if (companyPager == null) {
        break missingId;
      }
      // The root cast requires a LinearLayout; any other root throws ClassCastException.
      return new JobDialogCompanyIndicatorBinding((LinearLayout) rootView, indicatorView, companyPager);
    }
    // Example: with the indicator present but the pager absent, id is R.id.company_pager and the
    // message ends with id/company_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
