/*
 * Wraps the community_item_avatar layout, whose root element is itself a RoundImageView, so the
 * binding holds only that one view. bind does no child lookup; it only casts the view it is given.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class CommunityItemAvatarBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  public CommunityItemAvatarBinding(@NonNull RoundImageView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static CommunityItemAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemAvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_item_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemAvatarBinding bind(@NonNull View rootView) {
    {
      // With no id lookups, bind never reaches the missing-view exception used elsewhere. A root
      // that is not a RoundImageView fails this cast with ClassCastException instead.
      return new CommunityItemAvatarBinding((RoundImageView) rootView);
    }
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
