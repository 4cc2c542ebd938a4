package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class TvItemDialogPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView titleText;

  /**
   * descText, salaryText and titleText are all TextView. Swapping any two of them still compiles,
   * so keep this order.
   */
  public TvItemDialogPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull View divider, @NonNull FlexboxLayout tagsLayout,
      @NonNull TextView salaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.divider = divider;
    this.salaryText = salaryText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
