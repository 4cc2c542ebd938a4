/*
 * Binds the community_item_lback_info layout: a ShapeConstraintLayout root with a name text, a
 * round avatar image and a tag text. Both inflate overloads route to bind. bind resolves the three
 * children by id in declaration order and throws, naming the first absent id, if any lookup
 * returns null.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityItemLbackInfoBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView nameText;

  /**
   * The avatar is a RoundImageView from the project's roundview package. An element under the
   * avatar id with another class fails the generic cast in bind.
   */
  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final ShapeTextView tagText;

  public CommunityItemLbackInfoBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull AppCompatTextView nameText, @NonNull RoundImageView avatar,
      @NonNull ShapeTextView tagText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.avatar = avatar;
    this.tagText = tagText;
  }

  @NonNull
  public static CommunityItemLbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLbackInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, and the view is attached
    // manually below. A true attachToParent with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.community_item_lback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLbackInfoBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the message: with both avatar and tag_text missing, the block exits
    // at avatar and that id is the one reported.
    missingId: {
      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // The root is assumed to be a ShapeConstraintLayout. A different root type fails here with
      // ClassCastException before any binding is returned.
      return new CommunityItemLbackInfoBinding((ShapeConstraintLayout) rootView, nameText, avatar, tagText);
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
