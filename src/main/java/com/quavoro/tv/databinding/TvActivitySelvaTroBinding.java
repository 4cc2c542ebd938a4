/*
 * Gives typed access to the views of R.layout.tv_activity_selva_tro, whose root is a
 * ConstraintLayout. inflate builds the tree and hands the root to bind. bind resolves thirteen
 * children by id, one after another, and stops at the first id that finds no view. In that case it
 * throws a NullPointerException naming that id, so a binding returned by bind holds no null view
 * fields.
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
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer;

public final class TvActivitySelvaTroBinding implements ViewBinding {
  public final Space endSpace;

  public final FrameLayout frameLayout;

  public final AppCompatImageView imageView;

  public final View overlayBackground;

  public final ConstraintLayout rootView;

  public final RoundImageView roundImage0;

  public final RoundImageView roundImage1;

  public final PlanetGroupContainer roundImageView;

  public final ShapeFrameLayout shapeFrameLayout;

  public final ShapeTextView shapeText0;

  public final ShapeTextView shapeText1;

  public final ShapeTextView shapeText2;

  public final AppCompatTextView textView;

  public final ViewPager2 viewPager2;

  /**
   * Takes its arguments in an order that differs from both the field list and bind's lookup order.
   * Call sites must follow this exact order. roundImage0 and roundImage1 share a type, as do the
   * three ShapeTextViews, so swapping them still compiles but points fields at the wrong views.
   */
  public TvActivitySelvaTroBinding(ConstraintLayout rootView, AppCompatImageView imageView,
      AppCompatTextView textView, FrameLayout frameLayout, PlanetGroupContainer roundImageView,
      RoundImageView roundImage0, RoundImageView roundImage1, Space endSpace,
      ShapeFrameLayout shapeFrameLayout, ShapeTextView shapeText0, ShapeTextView shapeText1,
      ShapeTextView shapeText2, View overlayBackground, ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.frameLayout = frameLayout;
    this.roundImageView = roundImageView;
    this.roundImage0 = roundImage0;
    this.roundImage1 = roundImage1;
    this.endSpace = endSpace;
    this.shapeFrameLayout = shapeFrameLayout;
    this.shapeText0 = shapeText0;
    this.shapeText1 = shapeText1;
    this.shapeText2 = shapeText2;
    this.overlayBackground = overlayBackground;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the same root as getRoot, typed as ConstraintLayout so callers can use layout-specific
   * calls without a cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument inflate with no parent, leaving the returned root detached.
   */
  @NonNull
  public static TvActivitySelvaTroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvActivitySelvaTroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes attachToRoot false even when a parent is given. The parent still supplies layout
    // params for the root, but only the explicit addView below attaches it.
    View root = inflater.inflate(R.layout.tv_activity_selva_tro, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a lookup then fails, the exception propagates while the root
    // is already attached to parent.
    return bind(root);
  }

  @NonNull
  public static TvActivitySelvaTroBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches rootView's descendants for one id. A null result breaks to the throw
    // below with id still set, so only the first absent view is reported. For example, with both
    // frame_layout and text_view gone, the message names frame_layout, which is checked second.
    missingId: {
      id = R.id.end_space;
      // findChildViewById has a generic return type, so a view of another class at this id makes
      // the assignment throw ClassCastException rather than returning null.
      Space endSpace = ViewBindings.findChildViewById(rootView, id);
      if (endSpace == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.overlay_background;
      View overlayBackground = ViewBindings.findChildViewById(rootView, id);
      if (overlayBackground == null) {
        break missingId;
      }

      id = R.id.round_image0;
      RoundImageView roundImage0 = ViewBindings.findChildViewById(rootView, id);
      if (roundImage0 == null) {
        break missingId;
      }

      id = R.id.round_image1;
      RoundImageView roundImage1 = ViewBindings.findChildViewById(rootView, id);
      if (roundImage1 == null) {
        break missingId;
      }

      id = R.id.round_image_view;
      PlanetGroupContainer roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      id = R.id.shape_frame_layout;
      ShapeFrameLayout shapeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeFrameLayout == null) {
        break missingId;
      }

      id = R.id.shape_text0;
      ShapeTextView shapeText0 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText0 == null) {
        break missingId;
      }

      id = R.id.shape_text1;
      ShapeTextView shapeText1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText1 == null) {
        break missingId;
      }

      id = R.id.shape_text2;
      ShapeTextView shapeText2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeText2 == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new TvActivitySelvaTroBinding((ConstraintLayout) rootView, imageView, textView, frameLayout, roundImageView, roundImage0, roundImage1, endSpace, shapeFrameLayout, shapeText0, shapeText1, shapeText2, overlayBackground, viewPager2);
    }
    // getResourceName converts the failing numeric id into its package:type/name form, which
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Satisfies ViewBinding by returning the same root as getRootLayout, widened to View.
   */
  @Override
  public final View getRoot() {
    return rootView;
  }
}
