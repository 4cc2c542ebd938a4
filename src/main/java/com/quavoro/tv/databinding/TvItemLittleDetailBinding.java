/*
 * Binds the tv_item_little_detail layout: a ShapeConstraintLayout root with a rounded cover image,
 * a LinearLayout for tags and three text views. inflate hands the inflated root to bind, which
 * checks address_text, cover_image, price_text, tags_layout and title_text in that order and
 * throws on the first one missing. Only a complete set builds the binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class TvItemLittleDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final RoundImageView coverImage;

  @NonNull
  public final AppCompatTextView priceText;

  /**
   * Typed as LinearLayout here; a view with this id of another class makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout tagsLayout;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Three AppCompatTextView parameters come in the order addressText, priceText, titleText; bind
   * passes them by position, so a reorder compiles but crosses the texts.
   */
  public TvItemLittleDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RoundImageView coverImage, @NonNull LinearLayout tagsLayout,
      @NonNull AppCompatTextView addressText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.coverImage = coverImage;
    this.priceText = priceText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static TvItemLittleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLittleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToRoot is false; addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tv_item_little_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLittleDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the absent view.
    missingId: {
      id = R.id.address_text;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      RoundImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.price_text;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      LinearLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout root; another root type throws ClassCastException.
      return new TvItemLittleDetailBinding((ShapeConstraintLayout) rootView, coverImage, tagsLayout, addressText, priceText, titleText);
    }
    // The message names the first missing id; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
