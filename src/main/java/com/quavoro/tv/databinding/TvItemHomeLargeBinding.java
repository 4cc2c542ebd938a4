/*
 * Binds the tv_item_home_large layout: a ConstraintLayout root with ten children, among them two
 * rounded images, a LivingAnimView, a ShapeLayer, a FlexboxLayout for tags and a Space. inflate
 * passes the inflated root to bind, which checks the ten ids one by one and throws on the first
 * that has no view. Every child is mandatory, including ones that draw nothing.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLayer;
import com.quavoro.shape.widget.ShapeView;
import com.quavoro.student.baselibrary.widget.LivingAnimView;

public final class TvItemHomeLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final ShapeView divider;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LivingAnimView livingAnim;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final ShapeLayer tagLayer;

  /**
   * The Space draws nothing, but because every lookup in bind is mandatory, taking it out of the
   * layout makes bind throw.
   */
  @NonNull
  public final Space spacer;

  /**
   * The constructor takes two RoundImageView parameters first (avatarImage, coverImage) and two
   * TextView parameters last (priceText, titleText); each pair shares a type, so bind must keep
   * this exact order or the pairs swap without a compile error.
   */
  public TvItemHomeLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView avatarImage, @NonNull RoundImageView coverImage,
      @NonNull LivingAnimView livingAnim, @NonNull LinearLayout infoLayout,
      @NonNull ShapeLayer tagLayer, @NonNull Space spacer, @NonNull ShapeView divider,
      @NonNull FlexboxLayout tagsLayout, @NonNull TextView priceText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coverImage = coverImage;
    this.divider = divider;
    this.infoLayout = infoLayout;
    this.livingAnim = livingAnim;
    this.priceText = priceText;
    this.titleText = titleText;
    this.tagsLayout = tagsLayout;
    this.tagLayer = tagLayer;
    this.spacer = spacer;
  }

  @NonNull
  public static TvItemHomeLargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes get no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemHomeLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; addView then
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_home_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemHomeLargeBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups in a fixed order; id always holds the one being tried, so a break reports the
    // first absent view.
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.divider;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.living_anim;
      // The generic lookup casts to the variable's type, so a view of another class carrying this
      // id throws ClassCastException here rather than going to the missing-id path.
      LivingAnimView livingAnim = ViewBindings.findChildViewById(rootView, id);
      if (livingAnim == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.tag_layer;
      ShapeLayer tagLayer = ViewBindings.findChildViewById(rootView, id);
      if (tagLayer == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new TvItemHomeLargeBinding((ConstraintLayout) rootView, avatarImage, coverImage, livingAnim, infoLayout, tagLayer, spacer, divider, tagsLayout, priceText, titleText);
    }
    // Reached only through a break; the name comes from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
