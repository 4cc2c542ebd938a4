/*
 * Binds the community_item_letter_header layout: a ConstraintLayout root with a CustomTitleBar, a
 * ConstraintLayout Group, an image and a title text. inflate creates the tree and bind finds the
 * four children by id in declaration order. If any is absent, bind throws with that id's resource
 * name.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class CommunityItemLetterHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * contentGroup is a ConstraintLayout Group helper. Setting its visibility applies to the views
   * it references in the layout, which is how one call can show or hide several views.
   */
  @NonNull
  @SuppressWarnings("UnusedVariable")
  public final Group contentGroup;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView titleText;

  public CommunityItemLetterHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomTitleBar titleBar, @NonNull Group contentGroup, @NonNull ImageView iconImage,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.contentGroup = contentGroup;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static CommunityItemLetterHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLetterHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params. The view is added
    // manually below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_letter_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLetterHeaderBinding bind(@NonNull View rootView) {
    int id;
    // title_bar is looked up first. If it and later views are all missing, only title_bar appears
    // in the exception.
    missingId: {
      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.content_group;
      // The Group lookup goes through the same child search as ordinary views, so the layout must
      // declare a Group element under content_group for binding to succeed.
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The Group helper is also found under this root, so
      // the two are always bound together.
      return new CommunityItemLetterHeaderBinding((ConstraintLayout) rootView, titleBar, contentGroup, iconImage, titleText);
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
