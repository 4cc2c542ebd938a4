/*
 * Gives direct access to a shape layout holding a wheel selector, and getRoot returns that layout.
 * The constructor also receives two text views but stores only the root and the wheel.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ViewMajorClassifyBinding implements ViewBinding {
  public final ShapeLinearLayout rootLayout;

  public final WheelView wheelView;

  public ViewMajorClassifyBinding(ShapeLinearLayout rootLayout,
      AppCompatTextView firstText, AppCompatTextView secondText,
      WheelView wheelView) {
    this.rootLayout = rootLayout;
    this.wheelView = wheelView;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
