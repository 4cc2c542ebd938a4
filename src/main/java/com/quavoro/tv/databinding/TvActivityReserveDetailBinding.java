/*
 * Binds the tv_activity_reserve_detail layout with a FrameLayout root and fifteen required
 * children: text views, shape text views, a frame layout, a CustomTitleBar, a linear layout, two
 * RecyclerViews, two ShapeLinearLayouts and an UnderLineTextView. inflate builds the tree and
 * passes it to bind, which searches each ID in a fixed order and returns a binding only when all
 * are present; otherwise it throws a NullPointerException with the first missing ID's resource
 * name. Both getRoot and getRootLayout return the same root.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.reserve.UnderLineTextView;

public final class TvActivityReserveDetailBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    public final ShapeTextView jobCountText;
    public final ShapeTextView companyTab;
    public final ShapeTextView internTab;
    public final FrameLayout frameLayout;
    public final CustomTitleBar titleBar;
    public final LinearLayout linearLayout;
    public final RecyclerView companyRecyclerView;
    public final RecyclerView internRecyclerView;
    public final ShapeLinearLayout reserveButton;
    public final ShapeLinearLayout reservedLayout;
    public final ShapeTextView companyEmpty;
    public final ShapeTextView internEmpty;
    public final UnderLineTextView followWechatView;

    /**
     * Sixteen parameters map by position to fields in declaration order; the root FrameLayout
     * comes first, and frameLayout2 is a separate child frame, not the root.
     */
    public TvActivityReserveDetailBinding(FrameLayout frameLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, FrameLayout frameLayout2, CustomTitleBar customTitleBar, LinearLayout linearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, ShapeLinearLayout shapeLinearLayout, ShapeLinearLayout shapeLinearLayout2, ShapeTextView shapeTextView4, ShapeTextView shapeTextView5, UnderLineTextView underLineTextView) {
        this.rootLayout = frameLayout;
        this.titleText = appCompatTextView;
        this.timeText = appCompatTextView2;
        this.jobCountText = shapeTextView;
        this.companyTab = shapeTextView2;
        this.internTab = shapeTextView3;
        this.frameLayout = frameLayout2;
        this.titleBar = customTitleBar;
        this.linearLayout = linearLayout;
        this.companyRecyclerView = recyclerView;
        this.internRecyclerView = recyclerView2;
        this.reserveButton = shapeLinearLayout;
        this.reservedLayout = shapeLinearLayout2;
        this.companyEmpty = shapeTextView4;
        this.internEmpty = shapeTextView5;
        this.followWechatView = underLineTextView;
    }

    /**
     * Returns the root typed as FrameLayout, the same object getRoot returns as a View.
     */
    public final FrameLayout getRootLayout() {
        return this.rootLayout;
    }

  @NonNull
  public static TvActivityReserveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivityReserveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation, with parent supplying layout params only; attachment, when requested,
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_activity_reserve_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvActivityReserveDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so a break from any of the fifteen checks leaves id
    // on the failed one. For example, if first_recycler_view is missing, the seven earlier lookups
    // have succeeded, the remaining seven are skipped, and the message names first_recycler_view.
    missingId: {
      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.first_shape_text_view;
      ShapeTextView firstShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeTextView == null) {
        break missingId;
      }

      id = R.id.second_shape_text_view;
      ShapeTextView secondShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeTextView == null) {
        break missingId;
      }

      id = R.id.third_shape_text_view;
      ShapeTextView thirdShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdShapeTextView == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // titleBar is required like the rest; a layout without title_bar fails binding at this step.
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.linear_layout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The two RecyclerViews land in companyRecyclerView and internRecyclerView by constructor
      // position, first_recycler_view first.
      id = R.id.first_recycler_view;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      // The two ShapeLinearLayouts fill reserveButton and reservedLayout in lookup order.
      id = R.id.first_shape_linear_layout;
      ShapeLinearLayout firstShapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstShapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_shape_linear_layout;
      ShapeLinearLayout secondShapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeLinearLayout == null) {
        break missingId;
      }

      // fourth_shape_text_view and fifth_shape_text_view fill companyEmpty and internEmpty;
      // first_shape_text_view through third_shape_text_view fill jobCountText, companyTab and
      // internTab.
      id = R.id.fourth_shape_text_view;
      ShapeTextView fourthShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthShapeTextView == null) {
        break missingId;
      }

      id = R.id.fifth_shape_text_view;
      ShapeTextView fifthShapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthShapeTextView == null) {
        break missingId;
      }

      // Last check; passing it means all fifteen children exist.
      id = R.id.under_line_text_view;
      UnderLineTextView underLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (underLineTextView == null) {
        break missingId;
      }

      // The FrameLayout cast of the root runs last, so a root of another type throws
      // ClassCastException only after all fifteen children were found.
      return new TvActivityReserveDetailBinding((FrameLayout) rootView, firstTextView, secondTextView, firstShapeTextView, secondShapeTextView, thirdShapeTextView, frameLayout, titleBar, linearLayout, firstRecyclerView, secondRecyclerView, firstShapeLinearLayout, secondShapeLinearLayout, fourthShapeTextView, fifthShapeTextView, underLineTextView);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
