/*
 * Inflates a layout and binds eight required child views by their R.id constants, keeping them
 * with the root in final fields. Both inflate overloads end in bind, which also serves callers
 * holding a view that is already inflated. bind checks the views in a fixed order and throws on
 * the first one it cannot find, naming its resource.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeFrameLayout;

public final class JobActivityRecommendInternBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppPrimaryButton button;

    @NonNull
    public final ShapeFrameLayout shapeFrameLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final AppCompatTextView textView;

    public JobActivityRecommendInternBinding(
            @NonNull FrameLayout rootView,
            @NonNull AppPrimaryButton button,
            @NonNull ShapeFrameLayout shapeFrameLayout,
            @NonNull AppCompatImageView imageView,
            @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout stateFrameLayout,
            @NonNull CustomTitleBar titleBar,
            @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
            @NonNull AppCompatTextView textView
    ) {
        this.rootView = rootView;
        this.button = button;
        this.shapeFrameLayout = shapeFrameLayout;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.stateFrameLayout = stateFrameLayout;
        this.titleBar = titleBar;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.textView = textView;
    }

    @NonNull
  public static JobActivityRecommendInternBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the no-parent case: the root stays detached and gets no LayoutParams built by
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobActivityRecommendInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets parent produce the root's LayoutParams. Attaching is
    // done separately, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.job_activity_recommend_intern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a view inflated from the matching layout. The lookups run button, shape_frame_layout,
   * image_view, recycler_view, state_frame_layout, title_bar, collapsing_toolbar_layout,
   * text_view, and the first missing one decides the message.
   */
  @NonNull
  public static JobActivityRecommendInternBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves this labelled block with id holding the failing lookup's ID, skipping the
    // return.
    missingId: {
      id = R.id.button;
      // The result type comes from the target variable. A view of another class therefore fails
      // with ClassCastException at this assignment rather than producing null.
      AppPrimaryButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.shape_frame_layout;
      ShapeFrameLayout shapeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups pass, so it must be a FrameLayout.
      return new JobActivityRecommendInternBinding((FrameLayout) rootView, button, shapeFrameLayout, imageView, recyclerView, stateFrameLayout, titleBar, collapsingToolbarLayout, textView);
    }
    // For example, if recycler_view is absent, id was last set to R.id.recycler_view, and the
    // message shows that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
