/*
 * Binds the qa_activity_intern_question layout, rooted at a StateFrameLayout, to eight children: a
 * refresh layout, a title bar, a bottom bar, two more StateFrameLayouts, a RecyclerView, a
 * ShapeLoadingBtn and a ShapeTextView. inflate always builds the layout detached and then calls
 * bind. bind resolves the children in constructor-parameter order and stops at the first id it
 * cannot find, naming it. getRootLayout and getRoot return the same root.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaActivityInternQuestionBinding implements ViewBinding {
  /**
   * The root itself is a StateFrameLayout, so this binding holds three of them: rootView,
   * stateLayout and stateLayout1.
   */
  @NonNull
  public final StateFrameLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomBar;

  @NonNull
  public final ShapeTextView buttonQa;

  @NonNull
  public final ShapeLoadingBtn loadingBtn;

  @NonNull
  public final AppRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final StateFrameLayout stateLayout;

  @NonNull
  public final StateFrameLayout stateLayout1;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Arguments come in the order bind finds them, which differs from the field declaration order;
   * keep the two in step when adding a view.
   */
  public QaActivityInternQuestionBinding(@NonNull StateFrameLayout rootView,
      @NonNull AppRefreshLayout refreshLayout, @NonNull CustomTitleBar titleBar,
      @NonNull ShapeLinearLayout bottomBar, @NonNull StateFrameLayout stateLayout,
      @NonNull RecyclerView rv, @NonNull StateFrameLayout stateLayout1,
      @NonNull ShapeLoadingBtn loadingBtn, @NonNull ShapeTextView buttonQa) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.bottomBar = bottomBar;
    this.stateLayout = stateLayout;
    this.rv = rv;
    this.stateLayout1 = stateLayout1;
    this.loadingBtn = loadingBtn;
    this.buttonQa = buttonQa;
  }

  @NonNull
  public StateFrameLayout getRootLayout() {
    // Returns rootView typed as StateFrameLayout, so call sites need no cast.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaActivityInternQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityInternQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false in the inflate call. When attachToParent is true, addView adds
    // the root afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.qa_activity_intern_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityInternQuestionBinding bind(@NonNull View rootView) {
    // The last id assigned before a break is the one reported. With eight lookups, a missing
    // loading_btn, for example, is reported only after the first six succeed.
    int id;
    missingId: {
      id = R.id.refresh_layout;
      AppRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ShapeLinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.state_layout1;
      StateFrameLayout stateLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout1 == null) {
        break missingId;
      }

      id = R.id.loading_btn;
      ShapeLoadingBtn loadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.button_qa;
      ShapeTextView buttonQa = ViewBindings.findChildViewById(rootView, id);
      if (buttonQa == null) {
        break missingId;
      }

      // Throws ClassCastException here if the inflated root is not a StateFrameLayout.
      return new QaActivityInternQuestionBinding((StateFrameLayout) rootView, refreshLayout, titleBar, bottomBar, stateLayout, rv, stateLayout1, loadingBtn, buttonQa);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
