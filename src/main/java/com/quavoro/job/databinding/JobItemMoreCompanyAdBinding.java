/*
 * Binds the more-company ad item: a FrameLayout root with a round logo and a close icon. The
 * inflate overloads reach the three-argument form, which inflates without attaching, adds the root
 * to parent only on request, and passes it to bind. bind checks logo and then close_icon, and
 * throws naming the first missing id before any binding is made.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobItemMoreCompanyAdBinding implements ViewBinding {

    public final FrameLayout rootLayout;

    public final RoundImageView logo;

    public final AppCompatImageView closeIcon;

    public JobItemMoreCompanyAdBinding(FrameLayout frameLayout, RoundImageView roundImageView, AppCompatImageView appCompatImageView) {
        this.rootLayout = frameLayout;
        this.logo = roundImageView;
        this.closeIcon = appCompatImageView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemMoreCompanyAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemMoreCompanyAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemMoreCompanyAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.job_item_more_company_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemMoreCompanyAdBinding bind(@NonNull View rootView) {
    int id;
    // Example: if logo is found but close_icon is not, id equals R.id.close_icon when the block is
    // left, and getResourceName turns it into the name shown in the exception.
    missingId: {
      id = R.id.logo;
      RoundImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.close_icon;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The root cast requires the layout to inflate to a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new JobItemMoreCompanyAdBinding((FrameLayout) rootView, logo, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
