/*
 * Holds nine child views under a LinearLayoutCompat root: a cover image, a frame, left and right
 * containers, a StateFrameLayout, a ShapeTextView, a MagicIndicator, a title bar and a ViewPager2.
 * There is no inflate or bind helper, so whoever builds it must find and pass every view itself.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class QaActivityHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout leftContainer;

  @NonNull
  public final LinearLayout rightContainer;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final ShapeTextView sv;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public QaActivityHomeBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView cover,
      @NonNull FrameLayout frameLayout, @NonNull LinearLayout leftContainer,
      @NonNull LinearLayout rightContainer, @NonNull StateFrameLayout stateLayout,
      @NonNull ShapeTextView sv, @NonNull MagicIndicator tabLayout,
      @NonNull CustomTitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cover = cover;
    this.frameLayout = frameLayout;
    this.leftContainer = leftContainer;
    this.rightContainer = rightContainer;
    this.stateLayout = stateLayout;
    this.sv = sv;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same instance as getRoot, but typed as LinearLayoutCompat.
   */
  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
