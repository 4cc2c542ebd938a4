/*
 * Binds the msg_dialog_hot_enterprise layout: a ConstraintLayout root with a ShapeTextView, a
 * RecyclerView, a StateFrameLayout and a plain divider View, all required. inflate builds the
 * tree, and bind collects the four children by ID. If one is missing, bind throws with that
 * child's name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class MsgDialogHotEnterpriseBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ShapeTextView actionText;
    public final RecyclerView recyclerView;
    public final StateFrameLayout stateLayout;
    /**
     * Typed as plain View, so any widget carrying the divider ID satisfies the lookup.
     */
    public final View divider;

    public MsgDialogHotEnterpriseBinding(
        ConstraintLayout rootLayout,
        ShapeTextView actionText,
        RecyclerView recyclerView,
        StateFrameLayout stateLayout,
        View divider
    ) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.recyclerView = recyclerView;
        this.stateLayout = stateLayout;
        this.divider = divider;
    }

  @NonNull
  public static MsgDialogHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true. That case
   * needs a non-null parent.
   */
  @NonNull
  public static MsgDialogHotEnterpriseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_dialog_hot_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgDialogHotEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Each lookup first stores its ID in id, so after a break id names the child that was null.
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new MsgDialogHotEnterpriseBinding(rootLayout, actionText, recyclerView, stateLayout, divider);
    }
    // Example: if recycler_view is absent, actionText has already been found, id is
    // R.id.recycler_view, and the message ends with id/recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
