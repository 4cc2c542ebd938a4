/*
 * Binds a layout whose root is a ShapeLinearLayout to its single required confirm button. The
 * inflate overloads pass to bind, which returns the binding when confirm_button is found and
 * otherwise throws a NullPointerException naming it.
 */
package com.quavoro.resume.databinding;

import com.quavoro.resume.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeDialogCompletePersonalInfoBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final AppPrimaryButton confirmButton;

    public ResumeDialogCompletePersonalInfoBinding(ShapeLinearLayout rootView,
            AppPrimaryButton confirmButton) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
    }

  @NonNull
  public static ResumeDialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResumeDialogCompletePersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Here parent only contributes layout params, and attaching is done separately below. Because
    // addView is called on parent, parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.resume_dialog_complete_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResumeDialogCompletePersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Casts the root to ShapeLinearLayout, so the layout root must be that type.
      return new ResumeDialogCompletePersonalInfoBinding((ShapeLinearLayout) rootView, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
