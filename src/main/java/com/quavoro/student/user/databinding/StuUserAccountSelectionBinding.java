/*
 * Binds the stu_user_account_selection layout: a LinearLayout root holding a RecyclerView, a
 * ShapeButton and a title bar. inflate produces the tree and defers to bind. bind resolves the
 * three children in order and throws a NullPointerException naming the first absent id.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;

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

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static StuUserAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StuUserAccountSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params here. The optional attach happens through addView
    // and requires parent to be non-null.
    View root = inflater.inflate(R.layout.stu_user_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StuUserAccountSelectionBinding bind(@NonNull View rootView) {
    int id;
    // If the RecyclerView is missing, id stays recycler_view and the button and title bar are
    // never looked up. The first failing lookup always determines the message.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button;
      ShapeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new StuUserAccountSelectionBinding((LinearLayout) rootView, recyclerView, button, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
