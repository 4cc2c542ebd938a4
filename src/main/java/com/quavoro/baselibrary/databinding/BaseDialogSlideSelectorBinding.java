package com.quavoro.baselibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavoro.shape.widget.ShapeLinearLayout;

/**
 * Binds a wheel with its title and cancel and confirm texts. Fields are final and set once.
 */
public final class BaseDialogSlideSelectorBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatTextView cancelButton;

  @NonNull
  public final AppCompatTextView confirmButton;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WheelView wheelView;

  public BaseDialogSlideSelectorBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatTextView cancelButton, @NonNull AppCompatTextView confirmButton,
      @NonNull AppCompatTextView titleText, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
