/*
 * Binds the view_bottom_navigation_view layout, whose views live directly inside a
 * BottomNavigationView, to seventeen typed fields: six Lottie animations, five menu containers and
 * six TextViews. inflate pours the layout into the given navigation view and then binds that same
 * view. The binding's root is therefore the caller's view rather than one created here. bind
 * resolves every child by id in the same order as the constructor's parameters and throws on the
 * first one not found, naming it by resource name.
 */
package com.quavoro.activity.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import com.quavoro.activity.R;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavoro.activity.home.widget.BottomNavigationView;

public final class ViewBottomNavigationViewBinding implements ViewBinding {
  /**
   * The root; it is never looked up by id, only cast from the view passed to bind.
   */
  public final BottomNavigationView bottomNavigation;

  public final LottieAnimationView lottieChance;

  public final LottieAnimationView lottieCourse;

  public final LottieAnimationView lottieMessage;

  public final LottieAnimationView lottieMine;

  public final LottieAnimationView lottieTv;

  /**
   * Looked up separately from lottieTv; bind requires both.
   */
  public final LottieAnimationView lottieTvLive;

  public final LinearLayout menuChance;

  public final LinearLayout menuCourse;

  /**
   * A FrameLayout, unlike the LinearLayout chance, course and mine menus, so the id must point at
   * a view of that class.
   */
  public final FrameLayout menuMessage;

  public final LinearLayout menuMine;

  public final FrameLayout menuTv;

  public final TextView tvChance;

  public final TextView tvCourse;

  public final TextView tvMessage;

  /**
   * A separate TextView from tvMessage, required by bind like every other child.
   */
  public final TextView tvMessageRedDot;

  public final TextView tvMine;

  public final TextView tvTv;

  /**
   * The arguments are positional and menuMessage sits between menuCourse and menuMine.
   * Callers must keep that order, because same-typed neighbours swap silently.
   */
  public ViewBottomNavigationViewBinding(BottomNavigationView bottomNavigation,
      LottieAnimationView lottieChance, LottieAnimationView lottieCourse,
      LottieAnimationView lottieMessage, LottieAnimationView lottieMine,
      LottieAnimationView lottieTv, LottieAnimationView lottieTvLive,
      LinearLayout menuChance, LinearLayout menuCourse, FrameLayout menuMessage,
      LinearLayout menuMine, FrameLayout menuTv, TextView tvChance,
      TextView tvCourse, TextView tvMessage, TextView tvMessageRedDot, TextView tvMine,
      TextView tvTv) {
    this.bottomNavigation = bottomNavigation;
    this.lottieChance = lottieChance;
    this.lottieCourse = lottieCourse;
    this.lottieMessage = lottieMessage;
    this.lottieMine = lottieMine;
    this.lottieTv = lottieTv;
    this.lottieTvLive = lottieTvLive;
    this.menuChance = menuChance;
    this.menuCourse = menuCourse;
    this.menuMessage = menuMessage;
    this.menuMine = menuMine;
    this.menuTv = menuTv;
    this.tvChance = tvChance;
    this.tvCourse = tvCourse;
    this.tvMessage = tvMessage;
    this.tvMessageRedDot = tvMessageRedDot;
    this.tvMine = tvMine;
    this.tvTv = tvTv;
  }

  /**
   * Returns the view the layout was merged into, not a view inflated from the file.
   */
  @Override
  public final View getRoot() {
    return bottomNavigation;
  }

  /** The layout is a merge: its views go straight into [parent], the navigation view itself. */
  @NonNull
  public static ViewBottomNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // With a non-null parent and no attach flag, LayoutInflater attaches the inflated views to
    // parent. Its return value is not needed because bind is given parent directly.
    inflater.inflate(R.layout.view_bottom_navigation_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewBottomNavigationViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and each break leaves it at the first missing view. For
    // example, if lottie_chance through menu_tv all resolve but tv_chance does not, the message
    // names tv_chance.
    int id;
    missingId: {
      id = R.id.lottie_chance;
      LottieAnimationView lottieChance = ViewBindings.findChildViewById(rootView, id);
      if (lottieChance == null) {
        break missingId;
      }

      id = R.id.lottie_course;
      LottieAnimationView lottieCourse = ViewBindings.findChildViewById(rootView, id);
      if (lottieCourse == null) {
        break missingId;
      }

      id = R.id.lottie_message;
      LottieAnimationView lottieMessage = ViewBindings.findChildViewById(rootView, id);
      if (lottieMessage == null) {
        break missingId;
      }

      id = R.id.lottie_mine;
      LottieAnimationView lottieMine = ViewBindings.findChildViewById(rootView, id);
      if (lottieMine == null) {
        break missingId;
      }

      id = R.id.lottie_tv;
      LottieAnimationView lottieTv = ViewBindings.findChildViewById(rootView, id);
      if (lottieTv == null) {
        break missingId;
      }

      id = R.id.lottie_tv_live;
      LottieAnimationView lottieTvLive = ViewBindings.findChildViewById(rootView, id);
      if (lottieTvLive == null) {
        break missingId;
      }

      id = R.id.menu_chance;
      LinearLayout menuChance = ViewBindings.findChildViewById(rootView, id);
      if (menuChance == null) {
        break missingId;
      }

      id = R.id.menu_course;
      LinearLayout menuCourse = ViewBindings.findChildViewById(rootView, id);
      if (menuCourse == null) {
        break missingId;
      }

      id = R.id.menu_message;
      // Each local's declared type is what the unchecked generic result is cast to. A view of the
      // wrong class under this id therefore throws ClassCastException instead of breaking out.
      FrameLayout menuMessage = ViewBindings.findChildViewById(rootView, id);
      if (menuMessage == null) {
        break missingId;
      }

      id = R.id.menu_mine;
      LinearLayout menuMine = ViewBindings.findChildViewById(rootView, id);
      if (menuMine == null) {
        break missingId;
      }

      id = R.id.menu_tv;
      FrameLayout menuTv = ViewBindings.findChildViewById(rootView, id);
      if (menuTv == null) {
        break missingId;
      }

      id = R.id.tv_chance;
      TextView tvChance = ViewBindings.findChildViewById(rootView, id);
      if (tvChance == null) {
        break missingId;
      }

      id = R.id.tv_course;
      TextView tvCourse = ViewBindings.findChildViewById(rootView, id);
      if (tvCourse == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_red_dot;
      TextView tvMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRedDot == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      id = R.id.tv_tv;
      TextView tvTv = ViewBindings.findChildViewById(rootView, id);
      if (tvTv == null) {
        break missingId;
      }

      // Casting rootView requires it to be a BottomNavigationView. That holds when inflate is
      // called with a BottomNavigationView parent; any other ViewGroup passes inflate's signature
      // but throws ClassCastException here.
      return new ViewBottomNavigationViewBinding((BottomNavigationView) rootView, lottieChance, lottieCourse, lottieMessage, lottieMine, lottieTv, lottieTvLive, menuChance, menuCourse, menuMessage, menuMine, menuTv, tvChance, tvCourse, tvMessage, tvMessageRedDot, tvMine, tvTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
