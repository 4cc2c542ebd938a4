package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;

/**
 * Binding for account selection: one list, one button and the title bar, under an outer
 * LinearLayout.
 */
public final class StuUserAccountSelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final CustomTitleBar titleBar;

  public StuUserAccountSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShapeButton button,
      @NonNull CustomTitleBar titleBar) {
    this.rootLayout = rootView;
    this.recyclerView = recyclerView;
    this.button = button;
    this.titleBar = titleBar;
  }

  /**
   * Returns the outer LinearLayout that holds all three views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
