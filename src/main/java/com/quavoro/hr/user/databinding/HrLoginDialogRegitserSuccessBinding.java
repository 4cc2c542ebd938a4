/*
 * Wraps the hr_login_dialog_regitser_success layout, a ShapeConstraintLayout with an action text,
 * a confirm button and a message text. inflate loads the layout and calls bind. bind looks up the
 * three children in a fixed order and throws a NullPointerException naming the first one absent.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogRegitserSuccessBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final ShapeTextView actionText;

   @NonNull
   public final AppPrimaryButton confirmButton;

   @NonNull
   public final AppCompatTextView messageText;

   /**
    * The order is button, message, then action text, which differs from the lookup order in bind;
    * bind reorders the arguments to match this list.
    */
   public HrLoginDialogRegitserSuccessBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView,
       @NonNull ShapeTextView shapeTextView) {
     this.rootView = shapeConstraintLayout;
     this.actionText = shapeTextView;
     this.confirmButton = appPrimaryButton;
     this.messageText = appCompatTextView;
   }

  @NonNull
  public static HrLoginDialogRegitserSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogRegitserSuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hr_login_dialog_regitser_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogRegitserSuccessBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return; id then holds the lookup that failed.
    missingId: {
      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.message_text;
      AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new HrLoginDialogRegitserSuccessBinding((ShapeConstraintLayout) rootView, confirmButton, messageText, actionText);
    }
    // If action_text is missing, the other two views are not looked up and only action_text is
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
