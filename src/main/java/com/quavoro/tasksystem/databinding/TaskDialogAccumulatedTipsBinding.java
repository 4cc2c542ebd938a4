/*
 * Binds seven child views of a dialog layout under a ConstraintLayout root. The one-argument
 * inflate delegates to the three-argument inflate, which creates the layout and hands its root to
 * bind; bind searches the ids in a fixed order and either returns a complete binding or throws
 * naming the first id it failed to find.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogAccumulatedTipsBinding implements ViewBinding {
    public final View divider;
    public final ShapeTextView firstButton;
    public final ImageView imageView;
    public final ConstraintLayout rootLayout;
    public final ShapeTextView secondButton;
    public final TextView subtitleText;
    public final TextView messageText;
    public final TextView titleText;

    /**
     * Argument order is root, divider, imageView, firstButton, titleText, secondButton,
     * messageText, subtitleText; the two ShapeTextViews and three TextViews share types, so a
     * swapped pair still compiles and binds the wrong views.
     */
    public TaskDialogAccumulatedTipsBinding(ConstraintLayout rootLayout2, View view, ImageView imageView2, ShapeTextView shapeTextView, TextView textView, ShapeTextView shapeTextView2, TextView textView2, TextView textView3) {
        this.rootLayout = rootLayout2;
        this.divider = view;
        this.imageView = imageView2;
        this.firstButton = shapeTextView;
        this.titleText = textView;
        this.secondButton = shapeTextView2;
        this.messageText = textView2;
        this.subtitleText = textView3;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogAccumulatedTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogAccumulatedTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is always false in this call, so the returned view is the layout's root and not the
    // parent; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.task_dialog_accumulated_tips, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogAccumulatedTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run divider, image_view, first_button, title_text, second_button, message_text,
    // subtitle_text; the first null breaks out with id still set to that entry.
    missingId: {
      id = R.id.divider;
      View dividerV = ViewBindings.findChildViewById(rootView, id);
      if (dividerV == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      id = R.id.first_button;
      ShapeTextView firstButtonV = ViewBindings.findChildViewById(rootView, id);
      if (firstButtonV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.second_button;
      ShapeTextView secondButtonV = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonV == null) {
        break missingId;
      }
      id = R.id.message_text;
      TextView messageTextV = ViewBindings.findChildViewById(rootView, id);
      if (messageTextV == null) {
        break missingId;
      }
      id = R.id.subtitle_text;
      TextView subtitleTextV = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextV == null) {
        break missingId;
      }
      return new TaskDialogAccumulatedTipsBinding((ConstraintLayout) rootView, dividerV, imageViewV, firstButtonV, titleTextV, secondButtonV, messageTextV, subtitleTextV);
    }
    // For example, with every view present except message_text, id is R.id.message_text here and
    // its resource name goes into the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
