/*
 * Binds a title TextView, a ShapeTextView button and an EditText of one dialog layout under a
 * ConstraintLayout root. Both inflate overloads create the layout and pass its root to bind, which
 * returns a binding only when all three ids are found and throws otherwise.
 */
package com.quavoro.tasksystem.databinding;

import com.quavoro.tasksystem.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TaskDialogConfirmNameBinding implements ViewBinding {
    public final ShapeTextView confirmButton;
    public final EditText nameInput;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    /**
     * Parameters run root, titleText, confirmButton, nameInput.
     */
    public TaskDialogConfirmNameBinding(ConstraintLayout rootLayout2, TextView textView, ShapeTextView shapeTextView, EditText editText) {
        this.rootLayout = rootLayout2;
        this.titleText = textView;
        this.confirmButton = shapeTextView;
        this.nameInput = editText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static TaskDialogConfirmNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDialogConfirmNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout root for bind; when attachToParent is true
    // the root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.task_dialog_confirm_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDialogConfirmNameBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the three lookups, so a break leaves it naming the view that
    // returned null, for example R.id.name_input if only the EditText is absent.
    missingId: {
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      ShapeTextView confirmButtonV = ViewBindings.findChildViewById(rootView, id);
      if (confirmButtonV == null) {
        break missingId;
      }
      id = R.id.name_input;
      EditText nameInputV = ViewBindings.findChildViewById(rootView, id);
      if (nameInputV == null) {
        break missingId;
      }
      // Casting rootView fails if the layout's top view is not a ConstraintLayout.
      return new TaskDialogConfirmNameBinding((ConstraintLayout) rootView, titleTextV, confirmButtonV, nameInputV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
