/*
 * Binds the more-company item: a ConstraintLayout root with a round logo, name, industry and size
 * texts, and a ShapeTextView tag. inflate creates the layout without attaching, adds it to parent
 * on request, and hands it to bind. bind resolves logo, name_text, industry_text, size_text and
 * tag_text in that order and constructs the binding only after all five are found; the first
 * absent one is named in a NullPointerException.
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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobItemMoreCompanyBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final RoundImageView logo;

    public final TextView nameText;

    public final TextView industryText;

    public final TextView sizeText;

    public final ShapeTextView tagText;

    /**
     * The three TextView parameters are told apart only by position, becoming nameText,
     * industryText and sizeText in that order; swapping them compiles but shows text in the wrong
     * views.
     */
    public JobItemMoreCompanyBinding(
            ConstraintLayout constraintLayout,
            RoundImageView roundImageView,
            TextView textView,
            TextView textView2,
            TextView textView3,
            ShapeTextView shapeTextView
    ) {
        this.rootLayout = constraintLayout;
        this.logo = roundImageView;
        this.nameText = textView;
        this.industryText = textView2;
        this.sizeText = textView3;
        this.tagText = shapeTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemMoreCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemMoreCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemMoreCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout parameters only; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.job_item_more_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemMoreCompanyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. Example: if logo and name_text exist but industry_text
    // does not, the break leaves id as R.id.industry_text, and size_text and tag_text are never
    // looked up.
    missingId: {
      id = R.id.logo;
      RoundImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.industry_text;
      TextView industryText = ViewBindings.findChildViewById(rootView, id);
      if (industryText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; another root type throws ClassCastException
      // after all lookups succeed.
      return new JobItemMoreCompanyBinding((ConstraintLayout) rootView, logo, nameText, industryText, sizeText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
