package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Binding for the report screen. It only stores what it is given and checks nothing, so every
 * argument must already be the matching view from the layout.
 */
public final class QaActivityReportBinding implements ViewBinding {
  public final LinearLayoutCompat rootView;

  public final androidx.appcompat.widget.AppCompatTextView countText;

  public final View divider;

  public final ShapeEditText inputEdit;

  public final AppCompatTextView labelText;

  public final FrameLayout container;

  public final AppPrimaryButton submitButton;

  public final AppCompatTextView tipText;

  public final androidx.appcompat.widget.LinearLayoutCompat optionLayout;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final StateFrameLayout stateLayout;

  public final CustomTitleBar titleBar;

  public final androidx.appcompat.widget.AppCompatTextView hintText;

  /**
   * Parameter order differs from field order. labelText, tipText, countText and hintText share the
   * AppCompatTextView type, so swapping any two compiles and binds the wrong text.
   */
  public QaActivityReportBinding(LinearLayoutCompat rootView,
      AppCompatTextView labelText, AppPrimaryButton submitButton,
      ShapeEditText inputEdit, FrameLayout container,
      LinearLayoutCompat optionLayout, NestedScrollView scrollView,
      RecyclerView recyclerView, StateFrameLayout stateLayout,
      CustomTitleBar titleBar, AppCompatTextView tipText,
      AppCompatTextView countText, AppCompatTextView hintText,
      View divider) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.submitButton = submitButton;
    this.inputEdit = inputEdit;
    this.container = container;
    this.optionLayout = optionLayout;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.stateLayout = stateLayout;
    this.titleBar = titleBar;
    this.tipText = tipText;
    this.countText = countText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
