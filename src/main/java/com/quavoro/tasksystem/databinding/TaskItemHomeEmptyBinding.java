/*
 * Binds the single TextView of one layout under a LinearLayout root. inflate creates the layout,
 * adds it to a parent when asked, and bind returns the binding or throws naming empty_text when
 * that view is absent.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class TaskItemHomeEmptyBinding implements ViewBinding {
    public final TextView emptyText;
    public final LinearLayout rootLayout;

    public TaskItemHomeEmptyBinding(LinearLayout rootLayout2, TextView textView) {
        this.rootLayout = rootLayout2;
        this.emptyText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemHomeEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind; attachToParent true then
    // adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.task_item_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemHomeEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a break always leaves id at R.id.empty_text.
      id = R.id.empty_text;
      TextView emptyTextV = ViewBindings.findChildViewById(rootView, id);
      if (emptyTextV == null) {
        break missingId;
      }
      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new TaskItemHomeEmptyBinding((LinearLayout) rootView, emptyTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
