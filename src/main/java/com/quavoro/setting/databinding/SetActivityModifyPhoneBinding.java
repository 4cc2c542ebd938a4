/*
 * Binds the change-phone screen. inflate() inflates set_activity_modify_phone and passes the root
 * to bind(). bind() casts the root to LinearLayout and looks up seven required children in a fixed
 * order. A missing child stops the lookup and is named in a NullPointerException. Otherwise the
 * views become public final fields, and getRoot() returns the root.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class SetActivityModifyPhoneBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton confirmButton;

    public final LinearLayout phoneRow;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final CustomTitleBar titleBar;

    public final TextView sendCodeText;

    public final TextView tipText;

    /**
     * Arguments follow bind()'s lookup order. Two EditText and two TextView parameters are told
     * apart only by position, so swapping a pair compiles but binds the wrong view.
     */
    public SetActivityModifyPhoneBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, LinearLayout linearLayout2, EditText editText, EditText editText2, CustomTitleBar customTitleBar, TextView textView, TextView textView2) {
        this.rootLayout = linearLayout;
        this.confirmButton = appPrimaryButton;
        this.phoneRow = linearLayout2;
        this.phoneInput = editText;
        this.codeInput = editText2;
        this.titleBar = customTitleBar;
        this.sendCodeText = textView;
        this.tipText = textView2;
    }

  @NonNull
  public static SetActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityModifyPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. The parent, if any, contributes
    // layout params and is attached below only when attachToParent is true, in which case it must
    // not be null.
    View root = inflater.inflate(R.layout.set_activity_modify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityModifyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out to the throw with id holding its ID. For example, if code_input
    // is missing, confirm_button, phone_row and phone_input were found and the message names
    // code_input.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.confirm_button;
      AppPrimaryButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.phone_row;
      LinearLayout phoneRow = ViewBindings.findChildViewById(rootView, id);
      if (phoneRow == null) {
        break missingId;
      }

      id = R.id.phone_input;
      EditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.code_input;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.send_code_text;
      TextView sendCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendCodeText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      return new SetActivityModifyPhoneBinding(rootLayout, confirmButton, phoneRow, phoneInput, codeInput, titleBar, sendCodeText, tipText);
    }
    // If the ID is not a resource, getResourceName throws Resources.NotFoundException rather than
    // returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
