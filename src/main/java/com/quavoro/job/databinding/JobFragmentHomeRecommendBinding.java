/*
 * Gives typed access to job_fragment_home_recommend: a FrameLayout root holding a
 * FoldHeaderRecyclerView, an ImageView, a RoundImageView, a NotifyIndicatorContainer, a
 * NestedAppRefreshLayout and a ShapeTextView. The inflate overloads lead to one method that
 * inflates without attaching and then calls bind. bind checks six ids in a fixed order and either
 * returns an instance with all seven fields set or throws, naming the first absent id.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;
import com.quavoro.job.ui.home.widget.FoldHeaderRecyclerView;
import com.quavoro.job.ui.home.widget.NestedAppRefreshLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobFragmentHomeRecommendBinding implements ViewBinding {

    /**
     * This is the root, obtained by casting the rootView given to bind rather than by an id
     * lookup.
     */
    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FoldHeaderRecyclerView foldRecyclerView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final NotifyIndicatorContainer notifyContainer;

    @NonNull
    public final NestedAppRefreshLayout refreshLayout;

    @NonNull
    public final ShapeTextView shapeText;

    public JobFragmentHomeRecommendBinding(@NonNull FrameLayout rootLayout,
            @NonNull FoldHeaderRecyclerView foldRecyclerView, @NonNull ImageView imageView,
            @NonNull RoundImageView roundImage, @NonNull NotifyIndicatorContainer notifyContainer,
            @NonNull NestedAppRefreshLayout refreshLayout, @NonNull ShapeTextView shapeText) {
        this.rootLayout = rootLayout;
        this.foldRecyclerView = foldRecyclerView;
        this.imageView = imageView;
        this.roundImage = roundImage;
        this.notifyContainer = notifyContainer;
        this.refreshLayout = refreshLayout;
        this.shapeText = shapeText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the FrameLayout under which all six looked-up views were found.
        return rootLayout;
    }

  @NonNull
  public static JobFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater gives the root no LayoutParams, so the layout's root
    // layout_* attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // The parent is only used to build fitting LayoutParams; the view is returned unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentHomeRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false in every case. The addView below is the only attaching step, and it
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.job_fragment_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Example: with only shape_text absent, five lookups succeed, then id is set to
    // R.id.shape_text and the break fires. The message therefore names shape_text, and no instance
    // is built.
    missingId: {
      id = R.id.fold_recycler_view;
      FoldHeaderRecyclerView foldRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (foldRecyclerView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.round_image;
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }

      id = R.id.notify_container;
      NotifyIndicatorContainer notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Each lookup starts from rootView, not from an earlier result, so how refresh_layout and
      // fold_recycler_view are nested in the layout does not matter here.
      NestedAppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. The arguments must follow the
      // constructor's parameter order.
      return new JobFragmentHomeRecommendBinding((FrameLayout) rootView, foldRecyclerView, imageView, roundImage, notifyContainer, refreshLayout, shapeText);
    }
    // The id is turned back into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
