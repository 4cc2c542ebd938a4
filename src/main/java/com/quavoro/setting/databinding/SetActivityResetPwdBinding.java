/*
 * Binds the reset password screen. inflate() inflates set_activity_reset_pwd, attaches it to a
 * parent only when asked, and passes the root to bind(). bind() requires a LinearLayout root and
 * four children, checked in order. It throws a NullPointerException naming the first one missing.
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

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeButton;

public final class SetActivityResetPwdBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final EditText newPasswordInput;

    public final EditText confirmNewPasswordInput;

    public final CustomTitleBar titleBar;

    public final ShapeButton submitButton;

    /**
     * The two EditText parameters are positional; swapping them compiles but exchanges the new and
     * confirm inputs.
     */
    public SetActivityResetPwdBinding(LinearLayout linearLayout, EditText editText, EditText editText2, CustomTitleBar customTitleBar, ShapeButton shapeButton) {
        this.rootLayout = linearLayout;
        this.newPasswordInput = editText;
        this.confirmNewPasswordInput = editText2;
        this.titleBar = customTitleBar;
        this.submitButton = shapeButton;
    }

  @NonNull
  public static SetActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. The addView below attaches it instead
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.set_activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw. For example, if submit_button is missing, the other
    // three views were found and id is R.id.submit_button at the throw.
    missingId: {
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.new_password_input;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_new_password_input;
      EditText confirmNewPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordInput == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.submit_button;
      ShapeButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      return new SetActivityResetPwdBinding(rootLayout, newPasswordInput, confirmNewPasswordInput, titleBar, submitButton);
    }
    // getResourceName throws Resources.NotFoundException rather than returning if the ID is not a
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
