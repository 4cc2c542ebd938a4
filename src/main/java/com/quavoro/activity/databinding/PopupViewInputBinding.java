/*
 * Bundles direct references to one popup's views (a shape-styled root layout, an edit text, an
 * image, a list and a title) so callers use them without lookups. getRoot hands back the root
 * layout for attaching to a parent or window.
 */
package com.quavoro.activity.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class PopupViewInputBinding implements ViewBinding {
  public final ShapeLinearLayout rootLayout;

  public final ShapeEditText inputText;

  public final AppCompatImageView iconView;

  public final RecyclerView recyclerView;

  public final AppCompatTextView titleText;

  /**
   * Stores each view reference exactly as given. Nothing is inflated, looked up or null-checked
   * here.
   */
  public PopupViewInputBinding(ShapeLinearLayout rootLayout,
      ShapeEditText inputText, AppCompatImageView iconView,
      RecyclerView recyclerView, AppCompatTextView titleText) {
    this.rootLayout = rootLayout;
    this.inputText = inputText;
    this.iconView = iconView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  public final View getRoot() {
    return rootLayout;
  }

}
