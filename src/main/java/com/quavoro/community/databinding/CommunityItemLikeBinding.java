package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * Binding for a like list row: avatar, name and count inside a LinearLayout.
 */
public final class CommunityItemLikeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundImageView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView countText;

  /**
   * nameText and countText are both TextView; keep their argument order or the labels swap
   * silently.
   */
  public CommunityItemLikeBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView avatar,
      @NonNull TextView nameText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameText = nameText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
