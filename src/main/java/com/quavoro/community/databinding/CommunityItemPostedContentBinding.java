/*
 * Binds the community_item_posted_content layout: a ShapeConstraintLayout root with an icon image,
 * a content text, three ShapeTextViews (label, tag, action) and a divider. inflate builds the tree
 * and passes it to bind. bind looks up each child under its posted_-prefixed id in declaration
 * order and throws with the first missing id's name. The constructor only stores the references.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemPostedContentBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * labelText, tagText and actionText share the ShapeTextView type, so only their ids in bind keep
   * them apart.
   */
  @NonNull
  public final ShapeTextView labelText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final ShapeTextView actionText;

  /**
   * divider is a plain View, so any element class under posted_divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public CommunityItemPostedContentBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull AppCompatTextView contentText,
      @NonNull ShapeTextView labelText, @NonNull ShapeTextView tagText,
      @NonNull ShapeTextView actionText, @NonNull View divider) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
    this.labelText = labelText;
    this.tagText = tagText;
    this.actionText = actionText;
    this.divider = divider;
  }

  @NonNull
  public static CommunityItemPostedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPostedContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view gets parent-based layout params but is added only below.
    // A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_posted_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPostedContentBinding bind(@NonNull View rootView) {
    int id;
    // Ids carry the posted_ prefix, unlike the bare names used by other bindings in this package.
    // Layout edits must keep these exact ids.
    missingId: {
      id = R.id.posted_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.posted_content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.posted_label_text;
      ShapeTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // A missing posted_tag_text leaves id at this value and exits, so the later action and
      // divider lookups are skipped.
      id = R.id.posted_tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.posted_action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.posted_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout. The three ShapeTextViews are passed positionally
      // as label, tag, action.
      return new CommunityItemPostedContentBinding((ShapeConstraintLayout) rootView, iconImage, contentText, labelText, tagText, actionText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
