package com.quavoro.activity.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.activity.home.widget.BottomNavigationView;

/**
 * The binding has six icon animations and six labels, but only three tab layouts and two badge
 * containers. Those counts are not parallel, so do not assume a shared suffix means the views
 * belong to the same tab.
 */
public final class ViewBottomNavigationViewBinding implements ViewBinding {
  public final BottomNavigationView bottomNavigation;

  public final LottieAnimationView iconAnimation1;

  public final LottieAnimationView iconAnimation2;

  public final LottieAnimationView iconAnimation3;

  public final LottieAnimationView iconAnimation4;

  public final LottieAnimationView iconAnimation5;

  public final LottieAnimationView iconAnimation6;

  public final LinearLayout tabLayout1;

  public final LinearLayout tabLayout2;

  public final FrameLayout badgeContainer1;

  public final LinearLayout tabLayout3;

  public final FrameLayout badgeContainer2;

  public final TextView labelText1;

  public final TextView labelText2;

  public final TextView labelText3;

  public final TextView labelText4;

  public final TextView labelText5;

  public final TextView labelText6;

  /**
   * The arguments are positional and badgeContainer1 sits between tabLayout2 and tabLayout3.
   * Callers must keep that order, because same-typed neighbours swap silently.
   */
  public ViewBottomNavigationViewBinding(BottomNavigationView bottomNavigation,
      LottieAnimationView iconAnimation1, LottieAnimationView iconAnimation2,
      LottieAnimationView iconAnimation3, LottieAnimationView iconAnimation4,
      LottieAnimationView iconAnimation5, LottieAnimationView iconAnimation6,
      LinearLayout tabLayout1, LinearLayout tabLayout2, FrameLayout badgeContainer1,
      LinearLayout tabLayout3, FrameLayout badgeContainer2, TextView labelText1,
      TextView labelText2, TextView labelText3, TextView labelText4, TextView labelText5,
      TextView labelText6) {
    this.bottomNavigation = bottomNavigation;
    this.iconAnimation1 = iconAnimation1;
    this.iconAnimation2 = iconAnimation2;
    this.iconAnimation3 = iconAnimation3;
    this.iconAnimation4 = iconAnimation4;
    this.iconAnimation5 = iconAnimation5;
    this.iconAnimation6 = iconAnimation6;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.badgeContainer1 = badgeContainer1;
    this.tabLayout3 = tabLayout3;
    this.badgeContainer2 = badgeContainer2;
    this.labelText1 = labelText1;
    this.labelText2 = labelText2;
    this.labelText3 = labelText3;
    this.labelText4 = labelText4;
    this.labelText5 = labelText5;
    this.labelText6 = labelText6;
  }

  @Override
  public final View getRoot() {
    // The root is the BottomNavigationView itself, not a wrapper layout.
    return bottomNavigation;
  }

}
