/*
 * Binds the tv_fragment_sxh_company_page layout: a NestedScrollableHost root holding a
 * StateFrameLayout, a FrameLayout, an IMRecycleView, two LeftTipsViews and a ShapeTextView. The
 * inflate overloads build the tree and defer to bind, which resolves the six children in
 * constructor order. The first lookup that returns null stops the process, and its id goes into
 * the exception message.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.little.widget.IMRecycleView;
import com.quavoro.tv.ui.sxhbase.widget.LeftTipsView;
import com.quavoro.tv.ui.sxhbase.widget.NestedScrollableHost;

public final class TvFragmentSxhCompanyPageBinding implements ViewBinding {

@NonNull
public final NestedScrollableHost root;

/**
 * Unlike in the company position binding, this StateFrameLayout is found by a search below the
 * root, so it is a different object from root.
 */
@NonNull
public final StateFrameLayout stateFrameLayout;

@NonNull
public final FrameLayout frameLayout;

@NonNull
public final IMRecycleView imRecycleView;

/**
 * firstLeftTipsView and secondLeftTipsView share a type; only their ids, first_left_tips_view and
 * second_left_tips_view, tell them apart.
 */
@NonNull
public final LeftTipsView firstLeftTipsView;

@NonNull
public final LeftTipsView secondLeftTipsView;

/**
 * This ShapeTextView is the com.quavoro.shape.widget class.
 */
@NonNull
public final ShapeTextView shapeTextView;

public TvFragmentSxhCompanyPageBinding(@NonNull NestedScrollableHost rootView,
        @NonNull StateFrameLayout stateFrameLayout, @NonNull FrameLayout frameLayout,
        @NonNull IMRecycleView imRecycleView, @NonNull LeftTipsView firstLeftTipsView,
        @NonNull LeftTipsView secondLeftTipsView, @NonNull ShapeTextView shapeTextView) {
    this.root = rootView;
    this.stateFrameLayout = stateFrameLayout;
    this.frameLayout = frameLayout;
    this.imRecycleView = imRecycleView;
    this.firstLeftTipsView = firstLeftTipsView;
    this.secondLeftTipsView = secondLeftTipsView;
    this.shapeTextView = shapeTextView;
}

  @NonNull
  public static TvFragmentSxhCompanyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentSxhCompanyPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the NestedScrollableHost root that bind casts.
    // Attaching with addView follows only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_fragment_sxh_company_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentSxhCompanyPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // state_frame_layout is looked up first. If it is absent, none of the later ids are searched
      // and it alone is reported.
      id = R.id.state_frame_layout;
      StateFrameLayout stateFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateFrameLayout == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.im_recycle_view;
      IMRecycleView imRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (imRecycleView == null) {
        break missingId;
      }

      // Two LeftTipsView lookups run back to back, and swapping their ids here would swap the
      // fields without any error.
      id = R.id.first_left_tips_view;
      LeftTipsView firstLeftTipsView = ViewBindings.findChildViewById(rootView, id);
      if (firstLeftTipsView == null) {
        break missingId;
      }

      id = R.id.second_left_tips_view;
      LeftTipsView secondLeftTipsView = ViewBindings.findChildViewById(rootView, id);
      if (secondLeftTipsView == null) {
        break missingId;
      }

      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException when the
      // layout root is not a NestedScrollableHost.
      return new TvFragmentSxhCompanyPageBinding((NestedScrollableHost) rootView, stateFrameLayout, frameLayout, imRecycleView, firstLeftTipsView, secondLeftTipsView, shapeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
