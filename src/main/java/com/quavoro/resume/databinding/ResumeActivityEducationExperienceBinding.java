package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.ChooseTypeView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.ui.editPersonalInfo.widget.TextEditBoxOne;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Holds this screen's views. Every field is final and assigned once. There is no inflate method
 * here, so the caller must find each view and pass it in.
 */
public final class ResumeActivityEducationExperienceBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * This is a nested binding, not a View. Reach its button views through its own fields.
   */
  @NonNull
  public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons;

  @NonNull
  public final ChooseTypeView chooseType;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider1;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextEditBoxOne editBox;

  @NonNull
  public final TitleContentNextView itemOne;

  @NonNull
  public final TitleContentNextView itemTwo;

  @NonNull
  public final TitleContentNextView itemThree;

  @NonNull
  public final TitleContentNextView itemFour;

  @NonNull
  public final TextView textOne;

  /**
   * textTwo is an AppCompatTextView while textOne and textThree are TextView, so the caller must
   * pass a view of that type here.
   */
  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  public ResumeActivityEducationExperienceBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons,
      @NonNull ChooseTypeView chooseType, @NonNull TextView titleText, @NonNull View divider1,
      @NonNull CustomTitleBar titleBar, @NonNull TextEditBoxOne editBox,
      @NonNull TitleContentNextView itemOne, @NonNull TitleContentNextView itemTwo,
      @NonNull TitleContentNextView itemThree, @NonNull TitleContentNextView itemFour,
      @NonNull TextView textOne, @NonNull AppCompatTextView textTwo, @NonNull TextView textThree,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull View divider5, @NonNull View divider6, @NonNull View divider7) {
    this.rootView = rootView;
    this.onlineResumeButtons = onlineResumeButtons;
    this.chooseType = chooseType;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.titleBar = titleBar;
    this.editBox = editBox;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
