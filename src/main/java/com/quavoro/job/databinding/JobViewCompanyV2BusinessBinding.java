/*
 * Binds the job_view_company_v2_business layout, whose root is a BusinessLayout holding an icon
 * and five TextViews. Every inflate overload ends in the three-argument one, which inflates
 * unattached, attaches on request and calls bind. bind resolves the six children in order and
 * builds the binding when all are present. Otherwise it throws a NullPointerException naming the
 * first missing ID's resource.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.company.v2.widget.BusinessLayout;

public final class JobViewCompanyV2BusinessBinding implements ViewBinding {
    public final BusinessLayout businessLayout;

    public final AppCompatImageView iconImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final TextView statusText;

    public final TextView footerText;

    /**
     * Accepts the references as-is; bind is the code that checks each one is non-null before
     * calling this.
     */
    public JobViewCompanyV2BusinessBinding(BusinessLayout businessLayout, AppCompatImageView iconImage, TextView titleText, TextView subtitleText, TextView countText, TextView statusText, TextView footerText) {
        this.businessLayout = businessLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.statusText = statusText;
        this.footerText = footerText;
    }

    @Override
    public final View getRoot() {
        return this.businessLayout;
    }

  /**
   * There is no parent, so the root is inflated without a parent's layout params and is not
   * attached.
   */
  @NonNull
  public static JobViewCompanyV2BusinessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewCompanyV2BusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobViewCompanyV2BusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand keeps root pointing at the BusinessLayout.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.job_view_company_v2_business, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewCompanyV2BusinessBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so a break leaves id on the failed view. For
    // example, if icon_image and title_text resolve but subtitle_text does not, the message names
    // subtitle_text.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The root is cast to BusinessLayout, so the layout's top element must be that type.
      return new JobViewCompanyV2BusinessBinding((BusinessLayout) rootView, iconImage, titleText, subtitleText, countText, statusText, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
