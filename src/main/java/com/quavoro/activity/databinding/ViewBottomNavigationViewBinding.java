package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public static ViewBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_bottom_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomNavigationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_animation1;
      LottieAnimationView iconAnimation1 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation1 == null) {
        break missingId;
      }

      id = R.id.icon_animation2;
      LottieAnimationView iconAnimation2 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation2 == null) {
        break missingId;
      }

      id = R.id.icon_animation3;
      LottieAnimationView iconAnimation3 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation3 == null) {
        break missingId;
      }

      id = R.id.icon_animation4;
      LottieAnimationView iconAnimation4 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation4 == null) {
        break missingId;
      }

      id = R.id.icon_animation5;
      LottieAnimationView iconAnimation5 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation5 == null) {
        break missingId;
      }

      id = R.id.icon_animation6;
      LottieAnimationView iconAnimation6 = ViewBindings.findChildViewById(rootView, id);
      if (iconAnimation6 == null) {
        break missingId;
      }

      id = R.id.tab_layout1;
      LinearLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_layout2;
      LinearLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.badge_container1;
      FrameLayout badgeContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer1 == null) {
        break missingId;
      }

      id = R.id.tab_layout3;
      LinearLayout tabLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout3 == null) {
        break missingId;
      }

      id = R.id.badge_container2;
      FrameLayout badgeContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer2 == null) {
        break missingId;
      }

      id = R.id.label_text1;
      TextView labelText1 = ViewBindings.findChildViewById(rootView, id);
      if (labelText1 == null) {
        break missingId;
      }

      id = R.id.label_text2;
      TextView labelText2 = ViewBindings.findChildViewById(rootView, id);
      if (labelText2 == null) {
        break missingId;
      }

      id = R.id.label_text3;
      TextView labelText3 = ViewBindings.findChildViewById(rootView, id);
      if (labelText3 == null) {
        break missingId;
      }

      id = R.id.label_text4;
      TextView labelText4 = ViewBindings.findChildViewById(rootView, id);
      if (labelText4 == null) {
        break missingId;
      }

      id = R.id.label_text5;
      TextView labelText5 = ViewBindings.findChildViewById(rootView, id);
      if (labelText5 == null) {
        break missingId;
      }

      id = R.id.label_text6;
      TextView labelText6 = ViewBindings.findChildViewById(rootView, id);
      if (labelText6 == null) {
        break missingId;
      }

      return new ViewBottomNavigationViewBinding((BottomNavigationView) rootView, iconAnimation1, iconAnimation2, iconAnimation3, iconAnimation4, iconAnimation5, iconAnimation6, tabLayout1, tabLayout2, badgeContainer1, tabLayout3, badgeContainer2, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
