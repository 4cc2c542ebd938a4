/*
 * Binds the community_item_like layout: a LinearLayout row with a round avatar, a name text and a
 * count text. inflate creates the row and passes it to bind. bind finds the three children by id
 * and builds the binding, or throws naming the first missing id. The result exposes the three
 * views as final fields.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class CommunityItemLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  public CommunityItemLikeBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull TextView nameText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.countText = countText;
  }

  @NonNull
  public static CommunityItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemLikeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only borrows parent for layout params. Attachment
    // happens on the next line when requested, and a null parent then fails.
    View root = inflater.inflate(R.layout.community_item_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemLikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go avatar, name_text, count_text. A missing view stops the sequence at once, so
    // later lookups are not attempted.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast assumes the row's top element is a LinearLayout. Any other root type throws
      // ClassCastException.
      return new CommunityItemLikeBinding((LinearLayout) rootView, avatar, nameText, countText);
    }
    // Reached only through a break, so id names a view that was not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
