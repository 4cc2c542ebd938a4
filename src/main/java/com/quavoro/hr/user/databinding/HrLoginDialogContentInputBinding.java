/*
 * Wraps the hr_login_dialog_content_input layout: a title, an input field, a confirm button, a
 * content layout and an optional top divider. bind requires four of the children and throws if any
 * is missing. The divider may be absent, so its field can be null. The root is kept as a plain
 * View, so bind accepts a root of any type.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeEditText;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginDialogContentInputBinding implements ViewBinding {
   /**
    * Typed as View, not a layout class, so no cast is applied to the root.
    */
   @NonNull
   public final View rootView;

   @NonNull
   public final ShapeTextView confirmButton;

   @NonNull
   public final ConstraintLayout contentLayout;

   @NonNull
   public final ShapeEditText inputEdit;

   @NonNull
   public final AppCompatTextView titleText;

   /**
    * Null when the inflated layout has no top_divider view; callers must check before using it.
    */
   @Nullable
   public final View topDivider;

   /**
    * Unlike the other parameters, topDivider may be null. Parameter order here differs from field
    * order, and bind follows this order.
    */
   public HrLoginDialogContentInputBinding(@NonNull View rootView, @NonNull ShapeTextView confirmButton,
       @NonNull ShapeEditText inputEdit, @NonNull ConstraintLayout contentLayout,
       @Nullable View topDivider, @NonNull AppCompatTextView titleText) {
     this.rootView = rootView;
     this.topDivider = topDivider;
     this.confirmButton = confirmButton;
     this.inputEdit = inputEdit;
     this.contentLayout = contentLayout;
     this.titleText = titleText;
   }

  @NonNull
  public static HrLoginDialogContentInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogContentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A true attachToParent with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hr_login_dialog_content_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogContentInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Required lookups come first, and any missing one breaks to the throw with id naming it.
      id = R.id.confirm_button;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.input_edit;
      ShapeEditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      // There is no null check here: an absent divider yields null and binding continues. Because
      // this comes after the block's last possible break, id being overwritten cannot affect the
      // error message.
      View topDivider = ViewBindings.findChildViewById(rootView, id);

      // rootView is passed as it is, with no cast, so this step cannot throw ClassCastException.
      return new HrLoginDialogContentInputBinding(rootView, confirmButton, inputEdit, contentLayout, topDivider, titleText);
    }
    // Reached only when one of the four required views is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
