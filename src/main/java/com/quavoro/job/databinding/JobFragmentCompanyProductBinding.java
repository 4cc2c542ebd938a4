/*
 * Gives typed access to job_fragment_company_product: a NestedScrollView root with a
 * RoundImageView and two TextViews under it. inflate produces the tree and bind checks the three
 * child ids in turn. The class returns a complete instance or throws a NullPointerException naming
 * the first absent id.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobFragmentCompanyProductBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyProductBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RoundImageView roundImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollRoot = scrollRoot;
        this.roundImage = roundImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the scroll view that bind obtained by casting its argument, not by a lookup.
        return scrollRoot;
    }

  @NonNull
  public static JobFragmentCompanyProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root without LayoutParams, so its layout_* attributes
    // are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentCompanyProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for LayoutParams; attachToRoot is false and the optional addView
    // below does the attaching, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.job_fragment_company_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCompanyProductBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id left at the id that failed. For example, if round_image is
    // missing, the message names round_image, and the text views are never searched.
    missingId: {
      id = R.id.round_image;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      // The layout root must be a NestedScrollView or this cast throws ClassCastException.
      return new JobFragmentCompanyProductBinding((NestedScrollView) rootView, roundImage, firstText, secondText);
    }
    // The id is resolved to its resource name so the message shows package:id/entry instead of a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
