/*
 * Binds a layout with a ConstraintLayout root to one shaped text view found under tip_text.
 * inflate passes to bind, which returns the binding when tip_text exists and otherwise throws a
 * NullPointerException with the resource name of tip_text.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

public final class ResumeDialogTaskTipBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ShapeTextView tipText;

    public ResumeDialogTaskTipBinding(ConstraintLayout rootView, ShapeTextView tipText) {
        this.rootView = rootView;
        this.tipText = tipText;
    }

  @NonNull
  public static ResumeDialogTaskTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogTaskTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only. The addView below does the attaching and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resume_dialog_task_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogTaskTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tip_text;
      ShapeTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ResumeDialogTaskTipBinding((ConstraintLayout) rootView, tipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
