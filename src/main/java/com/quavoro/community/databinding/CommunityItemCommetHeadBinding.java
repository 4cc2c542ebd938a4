/*
 * Binds the community_item_commet_head layout, a FrameLayout root holding one ShapeTextView title.
 * bind performs the single lookup and either builds the binding or throws naming the missing id.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemCommetHeadBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView titleText;

  public CommunityItemCommetHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @NonNull
  public static CommunityItemCommetHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommetHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the view is added to parent only when attachToParent is true. That
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_commet_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommetHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up under letter_comment_head_title, not title_text. This is the only
      // place that ties the field to the layout.
      id = R.id.letter_comment_head_title;
      ShapeTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a FrameLayout, otherwise
      // ClassCastException is thrown.
      return new CommunityItemCommetHeadBinding((FrameLayout) rootView, titleText);
    }
    // getResourceName converts the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
