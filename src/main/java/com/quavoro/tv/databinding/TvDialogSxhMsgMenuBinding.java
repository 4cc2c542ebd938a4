/*
 * Holds the views of a menu sheet: three LinearLayoutCompat items, a title, a cancel text and a
 * divider under a ShapeConstraintLayout root. Instances come only from the public constructor, so
 * the caller must locate each view and pass it in; nothing here checks for null.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class TvDialogSxhMsgMenuBinding implements ViewBinding {

  public final ShapeConstraintLayout rootLayout;

  public final LinearLayoutCompat firstItem;

  public final LinearLayoutCompat secondItem;

  public final LinearLayoutCompat thirdItem;

  public final AppCompatTextView titleText;

  public final ShapeTextView cancelText;

  public final View dividerView;

  /**
   * Each argument is stored in the field with the same name.
   */
  public TvDialogSxhMsgMenuBinding(ShapeConstraintLayout rootView,
      LinearLayoutCompat firstItem, LinearLayoutCompat secondItem, LinearLayoutCompat thirdItem,
      AppCompatTextView titleText, ShapeTextView cancelText, View dividerView) {
    this.rootLayout = rootView;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.dividerView = dividerView;
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
