/*
 * Binds the tv_activity_recommend_item layout with a ConstraintLayout root and five required
 * children: an ImageFilterView, a LiveTagView, a LinearLayout and two TextViews. inflate delegates
 * to bind, which searches the IDs in that order and either returns a binding holding every view or
 * throws a NullPointerException naming the first ID not found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.student.baselibrary.widget.LiveTagView;

public final class TvActivityRecommendItemBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final ImageFilterView coverImage;
    public final LiveTagView tagView;
    public final LinearLayout infoLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * Root first, then the children in lookup order: image_view, live_tag_view, linear_layout,
     * first_text_view, second_text_view.
     */
    public TvActivityRecommendItemBinding(ConstraintLayout constraintLayout, ImageFilterView imageFilterView, LiveTagView liveTagView, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootLayout = constraintLayout;
        this.coverImage = imageFilterView;
        this.tagView = liveTagView;
        this.infoLayout = linearLayout;
        this.titleText = textView;
        this.subtitleText = textView2;
    }

  @NonNull
  public static TvActivityRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityRecommendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets parent only for layout params; attachment happens separately through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_activity_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // break exits this labeled block before the return, so control reaches the throw with id set
    // to the lookup that failed. For example, a missing live_tag_view ends binding before
    // linear_layout is searched.
    missingId: {
      id = R.id.image_view;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.live_tag_view;
      LiveTagView liveTagView = ViewBindings.findChildViewById(rootView, id);
      if (liveTagView == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root cast comes after all lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new TvActivityRecommendItemBinding((ConstraintLayout) rootView, imageView, liveTagView, linearLayout, firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
