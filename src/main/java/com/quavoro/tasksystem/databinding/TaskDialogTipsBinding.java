/*
 * Binds the title and message TextViews and a ShapeTextView button of one dialog layout under a
 * ConstraintLayout root. The one-argument inflate calls the three-argument one with no parent,
 * which inflates and calls bind; bind yields a full binding or throws a NullPointerException with
 * the resource name of the first absent id.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogTipsBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final ConstraintLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Parameter order puts the root third: titleText, messageText, root, confirmButton.
     */
    public TaskDialogTipsBinding(TextView textView, TextView textView2, ConstraintLayout rootLayout2, ShapeTextView shapeTextView) {
        this.rootLayout = rootLayout2;
        this.confirmButton = shapeTextView;
        this.titleText = textView;
        this.messageText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_dialog_tips, parent, false);
    if (attachToParent) {
      // Adds the root by hand because inflate was told not to attach; a null parent with
      // attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogTipsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run title_text, message_text, confirm_button; if title_text is absent, the block
    // breaks at once and nothing else is searched.
    missingId: {
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageTextV = ViewBindings.findChildViewById(rootView, id);
      if (messageTextV == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      ShapeTextView confirmButtonV = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonV == null) {
        break missingId;
      }
      // Only reached with all three views found.
      return new TaskDialogTipsBinding(titleTextV, messageTextV, (ConstraintLayout) rootView, confirmButtonV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
