/*
 * Holds typed references to the required views of one layout whose root is a LinearLayoutCompat.
 * The one-argument inflate forwards to the three-argument form, which inflates, optionally
 * attaches to a parent, then calls bind; bind can also be called directly on a view inflated
 * elsewhere. bind checks thirteen ids in a fixed order and throws NullPointerException naming the
 * first view it cannot find, so a returned binding has every field filled.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
 * The fields are declared in a different order from the constructor's parameters, and bind's
 * positional call follows the constructor.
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
   * Four of the arguments are AppCompatTextView, so swapping two of them at a call site compiles
   * but binds the wrong views.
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

  @NonNull
  public static QaActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned unattached and
    // without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false even when attaching, because LayoutInflater would otherwise return
    // parent rather than the layout root, and bind needs the root. A non-null parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.qa_activity_report, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityReportBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that after a break it names the missing view. For example,
    // if only the divider is absent, the first twelve lookups succeed, id holds R.id.divider and
    // the message names that resource.
    missingId: {
      id = R.id.label_text;
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.input_edit;
      ShapeEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayoutCompat optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast runs after all lookups pass, so a root of the wrong type throws
      // ClassCastException rather than the missing-view exception.
      return new QaActivityReportBinding((LinearLayoutCompat) rootView, labelText, submitButton, inputEdit, container, optionLayout, scrollView, recyclerView, stateLayout, titleBar, tipText, countText, hintText, divider);
    }
    // getResourceName converts the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
