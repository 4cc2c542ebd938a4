/*
 * Wraps the hr_login_dialog_create_company layout, a ConstraintLayout with a create button and a
 * message text. Both inflate overloads call bind. bind finds the two children in order and throws
 * a NullPointerException naming the first one missing; otherwise it builds the binding.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class HrLoginDialogCreateCompanyBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final AppPrimaryButton createButton;

   @NonNull
   public final AppCompatTextView messageText;

   /**
    * Parameters are the root, the button, then the text; bind passes them in this order.
    */
   public HrLoginDialogCreateCompanyBinding(@NonNull ConstraintLayout constraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = constraintLayout;
     this.createButton = appPrimaryButton;
     this.messageText = appCompatTextView;
   }

  @NonNull
  public static HrLoginDialogCreateCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogCreateCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.hr_login_dialog_create_company, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogCreateCompanyBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw, with id set to the failed lookup.
    missingId: {
      id = R.id.create_button;
      AppPrimaryButton createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new HrLoginDialogCreateCompanyBinding((ConstraintLayout) rootView, createButton, messageText);
    }
    // If create_button is missing, message_text is never looked up and only create_button is
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
