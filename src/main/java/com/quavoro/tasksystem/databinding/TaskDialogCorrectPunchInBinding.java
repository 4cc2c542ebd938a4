/*
 * Binds a content LinearLayout and an ImageView of one dialog layout under a LinearLayout root.
 * The inflate overloads create the layout and call bind, which returns a binding when both ids are
 * found and otherwise throws naming the first id not found.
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

import androidx.viewbinding.ViewBinding;

public final class TaskDialogCorrectPunchInBinding implements ViewBinding {
    public final LinearLayout contentLayout;
    public final ImageView imageView;
    public final LinearLayout rootLayout;

    /**
     * Root and contentLayout are both LinearLayout, so passing them in swapped order still
     * compiles; root must come first.
     */
    public TaskDialogCorrectPunchInBinding(LinearLayout rootLayout2, LinearLayout linearLayout, ImageView imageView2) {
        this.rootLayout = rootLayout2;
        this.contentLayout = linearLayout;
        this.imageView = imageView2;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogCorrectPunchInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogCorrectPunchInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the layout root; attaching is done by hand below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.task_dialog_correct_punch_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogCorrectPunchInBinding bind(@NonNull View rootView) {
    int id;
    // content_layout is checked before image_view; if both are absent the message names
    // content_layout.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (contentLayoutV == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageViewV = ViewBindings.findChildViewById(rootView, id);
      if (imageViewV == null) {
        break missingId;
      }
      // rootView must itself be a LinearLayout for this cast to succeed.
      return new TaskDialogCorrectPunchInBinding((LinearLayout) rootView, contentLayoutV, imageViewV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
