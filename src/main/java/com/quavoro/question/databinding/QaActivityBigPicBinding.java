package com.quavoro.question.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class QaActivityBigPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final AppCompatImageView picImg;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Each argument has its own type, so misordering fails to compile. There is no typed root
   * accessor; the public rootView field is already a LinearLayoutCompat.
   */
  public QaActivityBigPicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView num, @NonNull AppCompatImageView picImg, @NonNull Space spacer,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.num = num;
    this.picImg = picImg;
    this.spacer = spacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
