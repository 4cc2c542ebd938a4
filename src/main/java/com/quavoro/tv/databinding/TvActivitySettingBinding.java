package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the settings screen. contentView is typed as plain View, so callers cast it before
 * any widget-specific call.
 */
public final class TvActivitySettingBinding implements ViewBinding {
  public final LinearLayoutCompat bodyLayout;

  public final View contentView;

  public final LinearLayoutCompat rootView;

  public final CustomTitleBar titleBar;

  /**
   * Stores each argument as given, with no null check.
   */
  public TvActivitySettingBinding(LinearLayoutCompat rootView, View contentView,
      LinearLayoutCompat bodyLayout, CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.bodyLayout = bodyLayout;
    this.titleBar = titleBar;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
