/*
 * Binds the tv_item_little_list_detail layout: a ShapeConstraintLayout root with ten children,
 * among them an ImageFilterView cover, a ConstraintLayout Group, a LiveTagView, a
 * ShapeLinearLayout and several text views. inflate passes the inflated root to bind, which looks
 * up each id in a fixed order and throws, naming the first one absent. A binding exists only when
 * all ten children are found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.baselibrary.widget.LiveTagView;

public final class TvItemLittleListDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final ImageFilterView coverImage;

  /**
   * A ConstraintLayout Group is a helper that holds no children itself; it refers to other views
   * by id and applies its visibility to them. Here it is required and found by id like any view.
   */
  @NonNull
  public final Group liveGroup;

  @NonNull
  public final LiveTagView liveTag;

  @NonNull
  public final ShapeLinearLayout infoLayout;

  @NonNull
  public final ShapeTextView priceText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final ShapeTextView statusText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The parameter order (liveGroup, coverImage, liveTag, infoLayout, subtitleText, actionText,
   * priceText, titleText, statusText, tagText) differs from the lookup order. Four ShapeTextView
   * and two AppCompatTextView parameters share types, so bind must match this order exactly or
   * views land in the wrong fields without a compile error.
   */
  public TvItemLittleListDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull Group liveGroup, @NonNull ImageFilterView coverImage,
      @NonNull LiveTagView liveTag, @NonNull ShapeLinearLayout infoLayout,
      @NonNull AppCompatTextView subtitleText, @NonNull ShapeTextView actionText,
      @NonNull ShapeTextView priceText, @NonNull AppCompatTextView titleText,
      @NonNull ShapeTextView statusText, @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.coverImage = coverImage;
    this.liveGroup = liveGroup;
    this.liveTag = liveTag;
    this.infoLayout = infoLayout;
    this.priceText = priceText;
    this.tagText = tagText;
    this.statusText = statusText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static TvItemLittleListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout_* attributes get no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemLittleListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the root itself is returned for bind; addView attaches it and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_little_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemLittleListDetailBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups from action_text to title_text; id holds the one in progress for the error
    // message.
    missingId: {
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageFilterView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.live_group;
      // The Group is looked up like any other child, so a missing Group makes bind throw just as a
      // missing visible view does.
      Group liveGroup = ViewBindings.findChildViewById(rootView, id);
      if (liveGroup == null) {
        break missingId;
      }

      id = R.id.live_tag;
      LiveTagView liveTag = ViewBindings.findChildViewById(rootView, id);
      if (liveTag == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ShapeLinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.price_text;
      ShapeTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.status_text;
      ShapeTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a ShapeConstraintLayout root; another root type throws ClassCastException after
      // all lookups succeed.
      return new TvItemLittleListDetailBinding((ShapeConstraintLayout) rootView, liveGroup, coverImage, liveTag, infoLayout, subtitleText, actionText, priceText, titleText, statusText, tagText);
    }
    // Reached only through a break; getResourceName turns the failed id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    // Returns the ShapeConstraintLayout root, which every bound child sits under.
    return rootView;
  }

}
