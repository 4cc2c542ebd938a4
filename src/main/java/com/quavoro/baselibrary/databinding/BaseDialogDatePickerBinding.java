package com.quavoro.baselibrary.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

/**
 * Keeps two wheels and three labels. Fields are final and set once, and the view tree is never
 * searched again.
 */
public final class BaseDialogDatePickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final WheelView monthWheel;

  @NonNull
  public final TextView dayLabel;

  @NonNull
  public final TextView monthLabel;

  @NonNull
  public final TextView yearLabel;

  @NonNull
  public final WheelView yearWheel;

  public BaseDialogDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView monthWheel, @NonNull TextView dayLabel, @NonNull TextView monthLabel,
      @NonNull TextView yearLabel, @NonNull WheelView yearWheel) {
    this.rootView = rootView;
    this.monthWheel = monthWheel;
    this.dayLabel = dayLabel;
    this.monthLabel = monthLabel;
    this.yearLabel = yearLabel;
    this.yearWheel = yearWheel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
