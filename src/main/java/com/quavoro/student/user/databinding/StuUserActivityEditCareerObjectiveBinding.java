/*
 * Binds a LinearLayout-rooted layout that combines a type chooser, four ExhibitionView rows, a
 * scroll view, a state layout, a title bar and several text views. The single inflate method
 * inflates without a parent and checks fourteen child ids in a fixed order. Thirteen of them
 * become fields and one is only required to exist. The first missing id aborts with a
 * NullPointerException carrying its resource name; there is no separate bind method.
 */
package com.quavoro.student.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.student.user.ui.mine.careerobjective.ExhibitionView;

public final class StuUserActivityEditCareerObjectiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppPrimaryButton submitButton;

  @NonNull
  public final ChooseTypeView chooseTypeView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * firstExhibitionView through thirdExhibitionView are looked up one after another, while
   * fourthExhibitionView comes after scrollView. So a missing scroll view is reported before the
   * fourth row is checked.
   */
  @NonNull
  public final ExhibitionView firstExhibitionView;

  @NonNull
  public final ExhibitionView secondExhibitionView;

  @NonNull
  public final ExhibitionView thirdExhibitionView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ExhibitionView fourthExhibitionView;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  /**
   * The constructor takes views in lookup order and performs no checks, so direct calls bypass the
   * presence validation in inflate.
   */
  public StuUserActivityEditCareerObjectiveBinding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton submitButton, @NonNull ChooseTypeView chooseTypeView,
      @NonNull ConstraintLayout contentLayout, @NonNull ExhibitionView firstExhibitionView,
      @NonNull ExhibitionView secondExhibitionView, @NonNull ExhibitionView thirdExhibitionView,
      @NonNull NestedScrollView scrollView, @NonNull ExhibitionView fourthExhibitionView,
      @NonNull StateFrameLayout stateLayout, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView,
      @NonNull AppCompatTextView thirdTextView) {
    this.rootLayout = rootView;
    this.submitButton = submitButton;
    this.chooseTypeView = chooseTypeView;
    this.contentLayout = contentLayout;
    this.firstExhibitionView = firstExhibitionView;
    this.secondExhibitionView = secondExhibitionView;
    this.thirdExhibitionView = thirdExhibitionView;
    this.scrollView = scrollView;
    this.fourthExhibitionView = fourthExhibitionView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
  }

  /**
   * Same object as getRoot, typed as LinearLayout for callers that need it.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuUserActivityEditCareerObjectiveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back unattached and without container layout params.
    View root = inflater.inflate(2131559378, null, false);
    int id;
    // Before each lookup, id is set to the child about to be searched. On a null result, the break
    // carries that id to the error path below.
    missingId: {
      id = 2131362299;
      AppPrimaryButton submitButton = (AppPrimaryButton) ViewBindings.findChildViewById(root, 2131362299);
      // The submit button is checked first, so if it is missing no other child is searched and the
      // message names it.
      if (submitButton == null) break missingId;

      id = 2131362466;
      ChooseTypeView chooseTypeView = (ChooseTypeView) ViewBindings.findChildViewById(root, 2131362466);
      if (chooseTypeView == null) break missingId;

      id = 2131362478;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131362478);
      if (contentLayout == null) break missingId;

      id = 2131362755;
      ExhibitionView firstExhibitionView = (ExhibitionView) ViewBindings.findChildViewById(root, 2131362755);
      if (firstExhibitionView == null) break missingId;

      id = 2131362756;
      ExhibitionView secondExhibitionView = (ExhibitionView) ViewBindings.findChildViewById(root, 2131362756);
      if (secondExhibitionView == null) break missingId;

      id = 2131362757;
      ExhibitionView thirdExhibitionView = (ExhibitionView) ViewBindings.findChildViewById(root, 2131362757);
      if (thirdExhibitionView == null) break missingId;

      id = 2131363623;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(root, 2131363623);
      if (scrollView == null) break missingId;

      id = 2131363736;
      ExhibitionView fourthExhibitionView = (ExhibitionView) ViewBindings.findChildViewById(root, 2131363736);
      if (fourthExhibitionView == null) break missingId;

      id = 2131364208;
      StateFrameLayout stateLayout = (StateFrameLayout) ViewBindings.findChildViewById(root, 2131364208);
      if (stateLayout == null) break missingId;

      id = 2131364498;
      CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(root, 2131364498);
      if (titleBar == null) break missingId;

      id = 2131364602;
      AppCompatTextView firstTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131364602);
      if (firstTextView == null) break missingId;

      id = 2131364633;
      // This child must exist but is not kept. Removing it from the layout makes inflate throw
      // even though no field refers to it.
      if (((AppCompatTextView) ViewBindings.findChildViewById(root, 2131364633)) == null) break missingId;

      id = 2131364676;
      AppCompatTextView secondTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131364676);
      if (secondTextView == null) break missingId;

      id = 2131364685;
      AppCompatTextView thirdTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131364685);
      if (thirdTextView == null) break missingId;

      // Reached only after all fourteen checks pass. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new StuUserActivityEditCareerObjectiveBinding((LinearLayout) root, submitButton,
          chooseTypeView, contentLayout, firstExhibitionView, secondExhibitionView,
          thirdExhibitionView, scrollView, fourthExhibitionView, stateLayout, titleBar, firstTextView,
          secondTextView, thirdTextView);
    }
    // getResourceName gives the readable name of the failing id for the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
