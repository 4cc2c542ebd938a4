/*
 * Binds the al_item_top_company_header layout: a ConstraintLayout root with three FrameLayouts,
 * three RoundImageViews and three AppCompatTextViews, each numbered first to third. inflate
 * creates the tree and passes its root to bind, which resolves the nine children by ID, all frames
 * first, then all images, then all texts, and only then constructs the binding. The first null
 * lookup ends the chain and bind throws NullPointerException carrying that view's resource name.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class AlItemTopCompanyHeaderBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final FrameLayout firstFrameLayout;

    public final FrameLayout secondFrameLayout;

    public final FrameLayout thirdFrameLayout;

    public final RoundImageView firstImageView;

    public final RoundImageView secondImageView;

    public final RoundImageView thirdImageView;

    public final AppCompatTextView firstTextView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    /**
     * Copies the views into the fields with no checks; arguments arrive as the three frames, then
     * the three images, then the three texts.
     */
    public AlItemTopCompanyHeaderBinding(ConstraintLayout constraintLayout, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, RoundImageView roundImageView, RoundImageView roundImageView2, RoundImageView roundImageView3, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        this.rootView = constraintLayout;
        this.firstFrameLayout = frameLayout;
        this.secondFrameLayout = frameLayout2;
        this.thirdFrameLayout = frameLayout3;
        this.firstImageView = roundImageView;
        this.secondImageView = roundImageView2;
        this.thirdImageView = roundImageView3;
        this.firstTextView = appCompatTextView;
        this.secondTextView = appCompatTextView2;
        this.thirdTextView = appCompatTextView3;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Shorthand with no parent, so the inflated root stays detached and gets no parent-derived
   * layout params.
   */
  @NonNull
  public static AlItemTopCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlItemTopCompanyHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent only builds matching layout params; attachToParent true then adds
    // the root through addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.al_item_top_company_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlItemTopCompanyHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id set to the missing view's ID for the message below.
    missingId: {
      id = R.id.first_frame_layout;
      FrameLayout firstFrameLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (firstFrameLayoutV == null) {
        break missingId;
      }
      id = R.id.second_frame_layout;
      FrameLayout secondFrameLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayoutV == null) {
        break missingId;
      }
      id = R.id.third_frame_layout;
      FrameLayout thirdFrameLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameLayoutV == null) {
        break missingId;
      }
      id = R.id.first_image_view;
      RoundImageView firstImageViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstImageViewV == null) {
        break missingId;
      }
      id = R.id.second_image_view;
      RoundImageView secondImageViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondImageViewV == null) {
        break missingId;
      }
      id = R.id.third_image_view;
      RoundImageView thirdImageViewV = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageViewV == null) {
        break missingId;
      }
      id = R.id.first_text_view;
      AppCompatTextView firstTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextViewV == null) {
        break missingId;
      }
      id = R.id.second_text_view;
      AppCompatTextView secondTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextViewV == null) {
        break missingId;
      }
      id = R.id.third_text_view;
      AppCompatTextView thirdTextViewV = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextViewV == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new AlItemTopCompanyHeaderBinding((ConstraintLayout) rootView, firstFrameLayoutV, secondFrameLayoutV, thirdFrameLayoutV, firstImageViewV, secondImageViewV, thirdImageViewV, firstTextViewV, secondTextViewV, thirdTextViewV);
    }
    // With every frame and image present but R.id.second_text_view absent, the chain stops at that
    // lookup and the message ends with its resource name, whatever else is missing afterwards.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
