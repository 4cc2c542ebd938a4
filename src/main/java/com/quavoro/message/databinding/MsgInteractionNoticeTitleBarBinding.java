/*
 * Binds the msg_interaction_notice_title_bar layout: a ConstraintLayout root with three
 * ShapeTextView tabs and three ShapeView indicators, all six required. inflate creates the tree,
 * and bind finds the children and builds the holder. A missing child stops binding with an
 * exception naming its ID.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.shape.widget.ShapeView;

public final class MsgInteractionNoticeTitleBarBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView rightTab;
    public final ShapeTextView centerTab;
    public final ShapeTextView leftTab;
    public final ShapeView leftIndicator;
    public final ShapeView centerIndicator;
    public final ShapeView rightIndicator;

    /**
     * Parameters run left, center, right, while bind looks the views up right, center, left. The
     * three tabs share a type, as do the three indicators, so a misordered argument would compile
     * and bind the wrong view.
     */
    public MsgInteractionNoticeTitleBarBinding(
        ConstraintLayout rootLayout,
        ShapeTextView leftTab,
        ShapeTextView centerTab,
        ShapeTextView rightTab,
        ShapeView leftIndicator,
        ShapeView centerIndicator,
        ShapeView rightIndicator
    ) {
        this.rootLayout = rootLayout;
        this.leftTab = leftTab;
        this.centerTab = centerTab;
        this.rightTab = rightTab;
        this.leftIndicator = leftIndicator;
        this.centerIndicator = centerIndicator;

        this.rightIndicator = rightIndicator;
    }

    /**
     * Returns the same view as getRoot, typed as ConstraintLayout.
     */
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

  @NonNull
  public static MsgInteractionNoticeTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, then adds the root to parent only if attachToParent is true; parent must be
   * non-null in that case.
   */
  @NonNull
  public static MsgInteractionNoticeTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_interaction_notice_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgInteractionNoticeTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      id = R.id.right_tab;
      ShapeTextView rightTab = ViewBindings.findChildViewById(rootView, id);
      if (rightTab == null) {
        break missingId;
      }

      id = R.id.center_tab;
      ShapeTextView centerTab = ViewBindings.findChildViewById(rootView, id);
      if (centerTab == null) {
        break missingId;
      }

      id = R.id.left_tab;
      ShapeTextView leftTab = ViewBindings.findChildViewById(rootView, id);
      if (leftTab == null) {
        break missingId;
      }

      id = R.id.left_indicator;
      ShapeView leftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (leftIndicator == null) {
        break missingId;
      }

      id = R.id.center_indicator;
      ShapeView centerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (centerIndicator == null) {
        break missingId;
      }

      id = R.id.right_indicator;
      ShapeView rightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rightIndicator == null) {
        break missingId;
      }

      return new MsgInteractionNoticeTitleBarBinding(rootLayout, leftTab, centerTab, rightTab, leftIndicator, centerIndicator, rightIndicator);
    }
    // Example: if right_tab is absent, the first check breaks, none of the other five views are
    // looked up, and the message ends with id/right_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
