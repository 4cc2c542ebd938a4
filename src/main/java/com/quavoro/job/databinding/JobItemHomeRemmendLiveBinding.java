/*
 * Binds the ConstraintLayout root of the recommend-live home item and five children: a label, two
 * ShapeFrameLayout cards, a round cover image and a PuHuiBoldFontTextView title. The
 * three-argument inflate inflates without attaching, adds the root to parent only on request, and
 * passes it to bind. bind resolves the ids in order and constructs the binding only after all five
 * are found.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.textview.PuHuiBoldFontTextView;

public final class JobItemHomeRemmendLiveBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView label;

    public final ShapeFrameLayout cardOne;

    public final ShapeFrameLayout cardTwo;

    public final RoundImageView cover;

    public final PuHuiBoldFontTextView titleText;

    /**
     * cardOne and cardTwo share a type, so their order in this call alone decides which field
     * holds which card.
     */
    public JobItemHomeRemmendLiveBinding(ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ShapeFrameLayout shapeFrameLayout, ShapeFrameLayout shapeFrameLayout2, RoundImageView roundImageView, PuHuiBoldFontTextView puHuiBoldFontTextView) {
        this.rootLayout = constraintLayout;
        this.label = appCompatTextView;
        this.cardOne = shapeFrameLayout;
        this.cardTwo = shapeFrameLayout2;
        this.cover = roundImageView;
        this.titleText = puHuiBoldFontTextView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static JobItemHomeRemmendLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemHomeRemmendLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobItemHomeRemmendLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is separate and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_home_remmend_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemHomeRemmendLiveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still
    // naming the view that was not found; later ids are not tried.
    missingId: {
      id = R.id.label;
      AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.card_one;
      ShapeFrameLayout cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      ShapeFrameLayout cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.cover;
      RoundImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.title_text;
      PuHuiBoldFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout to inflate to a ConstraintLayout, otherwise
      // ClassCastException is thrown after all lookups have passed.
      return new JobItemHomeRemmendLiveBinding((ConstraintLayout) rootView, label, cardOne, cardTwo, cover, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with label and both cards present but cover absent, id equals R.id.cover at the
    // break, getResourceName expands it to its full resource name, and the exception carries that
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
