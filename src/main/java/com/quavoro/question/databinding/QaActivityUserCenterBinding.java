/*
 * Holds final references to the views of one screen rooted at a StateFrameLayout, all passed in
 * through the constructor and exposed as public fields, with getRoot returning the root as a plain
 * View. The constructor stores each argument as given, with no lookups or null checks, so the
 * binding holds exactly what its caller supplies.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class QaActivityUserCenterBinding implements ViewBinding {
  public final StateFrameLayout rootView;

  public final ShapeTextView actionButton;

  public final AppBarLayout appBar;

  public final RoundImageView avatarImage;

  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  public final MagicIndicator indicator;

  public final androidx.appcompat.widget.AppCompatTextView idText;

  public final androidx.appcompat.widget.AppCompatTextView levelText;

  public final androidx.appcompat.widget.AppCompatTextView nameText;

  public final ViewPager2 pager;

  public final Space spacer;

  public final androidx.appcompat.widget.AppCompatTextView bioText;

  public final ShapeTextView editButton;

  public final ShapeTextView shareButton;

  public final ShapeLinearLayout statsLayout;

  public final ShapeLinearLayout tabLayout;

  public final CustomTitleBar titleBar;

  /**
   * Parameters come in a different order from the fields, and several share a type: four
   * AppCompatTextView, three ShapeTextView and two ShapeLinearLayout. Swapping same-typed
   * arguments at a call site compiles yet wires the wrong views, so callers must follow this
   * signature rather than the field list.
   */
  public QaActivityUserCenterBinding(StateFrameLayout rootView,
      AppBarLayout appBar, ShapeTextView actionButton,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      ShapeLinearLayout statsLayout, RoundImageView avatarImage, Space spacer,
      MagicIndicator indicator, CustomTitleBar titleBar, ShapeLinearLayout tabLayout,
      AppCompatTextView nameText, AppCompatTextView idText,
      AppCompatTextView bioText, AppCompatTextView levelText,
      ShapeTextView editButton, ShapeTextView shareButton,
      ViewPager2 pager) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.appBar = appBar;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.indicator = indicator;
    this.idText = idText;
    this.levelText = levelText;
    this.nameText = nameText;
    this.pager = pager;
    this.spacer = spacer;
    this.bioText = bioText;
    this.editButton = editButton;
    this.shareButton = shareButton;
    this.statsLayout = statsLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
  }

  /**
   * Returns rootView; the same object is reachable with its StateFrameLayout type through the
   * public field.
   */
  @Override
  public View getRoot() {
    return rootView;
  }
}
