package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

/**
 * The layout is a single RoundImageView, so the root itself is the only bound view.
 */
public final class TvItemCompanyCoverBinding implements ViewBinding {
  @NonNull
  public final RoundImageView rootView;

  public TvItemCompanyCoverBinding(@NonNull RoundImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
