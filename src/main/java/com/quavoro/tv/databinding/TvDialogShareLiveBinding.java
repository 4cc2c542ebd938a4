package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Binding for the share live dialog. titleText is a plain TextView, while firstText and secondText
 * are AppCompatTextView.
 */
public final class TvDialogShareLiveBinding implements ViewBinding {

  public final LinearLayoutCompat rootLayout;

  public final RoundImageView avatarImage;

  public final AppCompatImageView qrImage;

  public final ShapeConstraintLayout contentLayout;

  public final TextView titleText;

  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  /**
   * Most of the eleven arguments are image or text views with overlapping types. The argument
   * order must match the layout exactly, because many swaps still compile.
   */
  public TvDialogShareLiveBinding(LinearLayoutCompat rootView, AppCompatImageView closeImage,
      RoundImageView avatarImage, AppCompatImageView qrImage, ShapeConstraintLayout contentLayout,
      TextView titleText, AppCompatTextView firstText, AppCompatTextView secondText,
      AppCompatTextView categoryText, AppCompatTextView titleText2, AppCompatTextView hostText) {
    this.rootLayout = rootView;
    this.avatarImage = avatarImage;
    this.qrImage = qrImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.firstText = titleText2;
    this.secondText = hostText;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
