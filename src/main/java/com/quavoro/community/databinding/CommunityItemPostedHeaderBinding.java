/*
 * Binds the community_item_posted_header layout: a ConstraintLayout root with a Group helper, an
 * ImageView and a ShapeTextView title. bind looks them up by id in order, and any missing one ends
 * binding with an exception naming it. A caller can then toggle the Group to show or hide the
 * views it references together.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemPostedHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  @SuppressWarnings("UnusedVariable")
  public final Group contentGroup;

  /**
   * iconImage is an ImageView read from closeButton_0536, as set in bind.
   */
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ShapeTextView titleText;

  public CommunityItemPostedHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static CommunityItemPostedHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemPostedHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only to derive layout params while attachToRoot stays false. The view is
    // added below when attachToParent is true, and a null parent then fails.
    View root = inflater.inflate(R.layout.community_item_posted_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemPostedHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Group is resolved first. If content_group is absent, the other two lookups never run,
      // and the message names content_group.
      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      // The field iconImage takes the view under closeButton_0536. The id and field names differ,
      // so this line is the only link between them.
      id = R.id.closeButton_0536;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.posted_title_text;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, which is also the container a Group helper works
      // within.
      return new CommunityItemPostedHeaderBinding((ConstraintLayout) rootView, contentGroup, iconImage, titleText);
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
