/*
 * Binds a date picker dialog with month and year wheels and day, month and year labels under a
 * LinearLayout root. inflate creates the tree, optionally attaches it to a parent, and hands it to
 * bind. bind looks up the five children in turn and throws on the first missing one. A binding is
 * returned only when all five are found.
 */
package com.quavoro.baselibrary.databinding;

import com.quavoro.baselibrary.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;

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

  @NonNull
  public static BaseDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's type shape the root's layout
    // params. Whether to attach is decided by the code below.
    View root = inflater.inflate(R.layout.base_dialog_date_picker, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogDatePickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in a fixed order, each setting id first, so on failure the exception names the
      // earliest missing view. If both wheels are absent, only month_wheel is reported.
      id = R.id.month_wheel;
      WheelView monthWheel = ViewBindings.findChildViewById(rootView, id);
      if (monthWheel == null) {
        break missingId;
      }

      id = R.id.day_label;
      TextView dayLabel = ViewBindings.findChildViewById(rootView, id);
      if (dayLabel == null) {
        break missingId;
      }

      id = R.id.month_label;
      TextView monthLabel = ViewBindings.findChildViewById(rootView, id);
      if (monthLabel == null) {
        break missingId;
      }

      id = R.id.year_label;
      TextView yearLabel = ViewBindings.findChildViewById(rootView, id);
      if (yearLabel == null) {
        break missingId;
      }

      id = R.id.year_wheel;
      WheelView yearWheel = ViewBindings.findChildViewById(rootView, id);
      if (yearWheel == null) {
        break missingId;
      }

      return new BaseDialogDatePickerBinding((LinearLayout) rootView, monthWheel, dayLabel, monthLabel, yearLabel, yearWheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
