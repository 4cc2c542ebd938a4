/*
 * Gives typed access to the views of the job_fragment_company_custom layout: a NestedScrollView
 * root holding a RatioImageView and two TextViews. Both inflate overloads build the view tree and
 * hand it to bind. bind finds each required child by id and casts the root, then builds an
 * instance whose final fields stay set to those views. bind can also be called on a tree that was
 * inflated elsewhere.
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

import com.quavoro.ratioimageview.RatioImageView;

public final class JobFragmentCompanyCustomBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RatioImageView ratioImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyCustomBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RatioImageView ratioImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollRoot = scrollRoot;
        this.ratioImage = ratioImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the scroll container that bind took from its rootView argument by a cast, not by
        // an id lookup.
        return scrollRoot;
    }

  @NonNull
  public static JobFragmentCompanyCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to make LayoutParams from, so any layout_*
    // attributes on the layout's root are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentCompanyCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies LayoutParams. Attaching is left to
    // the explicit addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_fragment_company_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCompanyCustomBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id it just tried, which
    // skips the return and reaches the throw. The lookups run in a fixed order, so if first_text
    // and second_text are both absent, only first_text is reported.
    missingId: {
      id = R.id.ratio_image;
      RatioImageView ratioImage = ViewBindings.findChildViewById(rootView, id);
      if (ratioImage == null) {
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
      // The cast expects the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here.
      return new JobFragmentCompanyCustomBinding((NestedScrollView) rootView, ratioImage, firstText, secondText);
    }
    // getResourceName turns the int id back into a readable name of the form package:type/entry,
    // for example one ending in id/ratio_image when the image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
