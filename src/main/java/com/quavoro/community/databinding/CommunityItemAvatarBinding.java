package com.quavoro.community.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * The avatar image is itself the root, so getRoot returns that RoundImageView.
 */
public final class CommunityItemAvatarBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  public CommunityItemAvatarBinding(@NonNull RoundImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
