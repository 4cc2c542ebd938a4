/*
 * Binds the dialog_task_tip layout to a holder exposing a ShapeTextView and an ImageView beneath a
 * ConstraintLayout root. inflate builds the tree and bind resolves the two children by ID. bind
 * throws with the resource name of the first one missing.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class DialogTaskTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView gotIt;

  @NonNull
  public final ImageView icBg;

  private DialogTaskTipBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeTextView gotIt,
      @NonNull ImageView icBg) {
    this.rootView = rootView;
    this.gotIt = gotIt;
    this.icBg = icBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to derive layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.dialog_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTaskTipBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the first missing view, checking
    // got_it before ic_bg.
    int id;
    missingId: {
      id = R.id.got_it;
      ShapeTextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.ic_bg;
      ImageView icBg = ViewBindings.findChildViewById(rootView, id);
      if (icBg == null) {
        break missingId;
      }

      // Reached only when got_it and ic_bg were both found; the root must be a ConstraintLayout
      // for the cast to hold.
      return new DialogTaskTipBinding((ConstraintLayout) rootView, gotIt, icBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
