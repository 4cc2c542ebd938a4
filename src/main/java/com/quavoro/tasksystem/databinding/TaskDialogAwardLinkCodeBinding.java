/*
 * Binds an image, four ShapeTextView buttons and two TextViews of one dialog layout under a
 * LinearLayout root. Both inflate overloads lead to bind, which looks each id up in turn and
 * builds the binding only if every lookup returns a view; otherwise it throws a
 * NullPointerException naming the first id not found.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogAwardLinkCodeBinding implements ViewBinding {
    public final ShapeTextView firstButton;
    public final TextView firstText;
    public final ImageView imageView;
    public final LinearLayout rootLayout;
    public final ShapeTextView secondButton;
    public final TextView secondText;
    public final ShapeTextView thirdButton;
    public final ShapeTextView fourthButton;

    /**
     * Arguments go root, imageView, first to fourth button, firstText, secondText; the four
     * buttons share one type, so only their order keeps them apart.
     */
    public TaskDialogAwardLinkCodeBinding(LinearLayout rootLayout2, ImageView imageView2, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, ShapeTextView shapeTextView3, ShapeTextView shapeTextView4, TextView textView, TextView textView2) {
        this.rootLayout = rootLayout2;
        this.imageView = imageView2;
        this.firstButton = shapeTextView;
        this.secondButton = shapeTextView2;
        this.thirdButton = shapeTextView3;
        this.fourthButton = shapeTextView4;
        this.firstText = textView;
        this.secondText = textView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogAwardLinkCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogAwardLinkCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself, which bind needs; attaching,
    // when asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.task_dialog_award_link_code, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogAwardLinkCodeBinding bind(@NonNull View rootView) {
    int id;
    // Every id assignment precedes its lookup, so after any break id names the lookup that
    // returned null.
    missingId: {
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
      id = R.id.second_button;
      ShapeTextView secondButtonV = ViewBindings.findChildViewById(rootView, id);
      if (secondButtonV == null) {
        break missingId;
      }
      id = R.id.third_button;
      ShapeTextView thirdButtonV = ViewBindings.findChildViewById(rootView, id);
      if (thirdButtonV == null) {
        break missingId;
      }
      id = R.id.fourth_button;
      ShapeTextView fourthButtonV = ViewBindings.findChildViewById(rootView, id);
      if (fourthButtonV == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstTextV = ViewBindings.findChildViewById(rootView, id);
      if (firstTextV == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondTextV = ViewBindings.findChildViewById(rootView, id);
      if (secondTextV == null) {
        break missingId;
      }
      // Reached only when all seven lookups succeeded; rootView must be a LinearLayout or the cast
      // throws.
      return new TaskDialogAwardLinkCodeBinding((LinearLayout) rootView, imageViewV, firstButtonV, secondButtonV, thirdButtonV, fourthButtonV, firstTextV, secondTextV);
    }
    // For example, if image_view is absent while the other views exist, the block breaks on the
    // first lookup and the message names image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
