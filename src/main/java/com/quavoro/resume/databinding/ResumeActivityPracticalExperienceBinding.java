package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.resume.widget.TitleContentNextView;

/**
 * Holds this screen's views plus a nested online-resume button binding. Fields are final and set
 * once by the constructor.
 */
public final class ResumeActivityPracticalExperienceBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  /**
   * This is a binding object, not a View. Its buttons are reached through its own fields.
   */
  @NonNull
  public final ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TitleContentNextView itemOne;

  @NonNull
  public final TitleContentNextView itemTwo;

  @NonNull
  public final TitleContentNextView itemThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TitleContentNextView itemFour;

  @NonNull
  public final View divider3;

  public ResumeActivityPracticalExperienceBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull ResumeLayoutOnlineResumeBtnBinding onlineResumeButtons, @NonNull TextView textOne,
      @NonNull View divider1, @NonNull View divider2, @NonNull CustomTitleBar titleBar,
      @NonNull TitleContentNextView itemOne, @NonNull TitleContentNextView itemTwo,
      @NonNull TitleContentNextView itemThree, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TitleContentNextView itemFour,
      @NonNull View divider3) {
    this.rootView = rootView;
    this.onlineResumeButtons = onlineResumeButtons;
    this.textOne = textOne;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.titleBar = titleBar;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.itemFour = itemFour;
    this.divider3 = divider3;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
