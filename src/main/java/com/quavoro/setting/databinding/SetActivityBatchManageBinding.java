/*
 * Binds the batch management screen. inflate() inflates set_activity_batch_manage, adds it to a
 * parent only when asked, and passes the root to bind(). bind() casts the root to ConstraintLayout
 * and looks up five required children in a fixed order. The first absent child ends the lookup,
 * and its resource name goes into a NullPointerException. Otherwise every view is stored in a
 * public final field, and getRoot() returns the root.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

public final class SetActivityBatchManageBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionButton;

    public final TextView selectText;

    public final LinearLayout bottomBar;

    public final RecyclerView recyclerView;

    public final CustomTitleBar titleBar;

    public SetActivityBatchManageBinding(ConstraintLayout constraintLayout, ShapeTextView shapeTextView, TextView textView, LinearLayout linearLayout, RecyclerView recyclerView, CustomTitleBar customTitleBar) {
        this.rootLayout = constraintLayout;
        this.actionButton = shapeTextView;
        this.selectText = textView;
        this.bottomBar = linearLayout;
        this.recyclerView = recyclerView;
        this.titleBar = customTitleBar;
    }

  @NonNull
  public static SetActivityBatchManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityBatchManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout root rather than the parent. The parent
    // only supplies layout params, and the addView below attaches the root when asked, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.set_activity_batch_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityBatchManageBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below with id still set to the failing view's ID. For
    // example, a layout lacking recycler_view throws after action_text, select_text and bottom_bar
    // were found.
    missingId: {
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.select_text;
      TextView selectText = ViewBindings.findChildViewById(rootView, id);
      if (selectText == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new SetActivityBatchManageBinding(rootLayout, actionButton, selectText, bottomBar, recyclerView, titleBar);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException instead of
    // returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
