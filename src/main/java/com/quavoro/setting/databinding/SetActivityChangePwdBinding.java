/*
 * Binds the change-password screen's views. inflate() inflates set_activity_change_pwd, attaches
 * it to a parent only when asked, and hands the root to bind(). bind() requires a LinearLayout
 * root and thirteen children, checked in a fixed order. The first one missing stops the process
 * with a NullPointerException naming it. On success every view is kept in a public final field,
 * and getRoot() returns the root.
 */
package com.quavoro.setting.databinding;

import com.quavoro.setting.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class SetActivityChangePwdBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton submitButton;

    public final CheckBox firstCheckBox;

    public final CheckBox secondCheckBox;

    public final CheckBox thirdCheckBox;

    public final LinearLayout contentLayout;

    public final TextView tipText;

    public final EditText oldPasswordInput;

    public final EditText newPasswordInput;

    public final LinearLayoutCompat oldPasswordRow;

    public final EditText confirmPasswordInput;

    public final LinearLayoutCompat newPasswordRow;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat confirmPasswordRow;

    /**
     * Arguments are stored in the order bind() passes them. The EditText and LinearLayoutCompat
     * parameters alternate (editText, editText2, linearLayoutCompat, editText3,
     * linearLayoutCompat2), and three CheckBoxes sit side by side. Swapping two of the same type
     * compiles without error but binds the wrong view.
     */
    public SetActivityChangePwdBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, LinearLayout linearLayout2, TextView textView, EditText editText, EditText editText2, LinearLayoutCompat linearLayoutCompat, EditText editText3, LinearLayoutCompat linearLayoutCompat2, CustomTitleBar customTitleBar, LinearLayoutCompat linearLayoutCompat3) {
        this.rootLayout = linearLayout;
        this.submitButton = appPrimaryButton;
        this.firstCheckBox = checkBox;
        this.secondCheckBox = checkBox2;
        this.thirdCheckBox = checkBox3;
        this.contentLayout = linearLayout2;
        this.tipText = textView;
        this.oldPasswordInput = editText;
        this.newPasswordInput = editText2;
        this.oldPasswordRow = linearLayoutCompat;
        this.confirmPasswordInput = editText3;
        this.newPasswordRow = linearLayoutCompat2;
        this.titleBar = customTitleBar;
        this.confirmPasswordRow = linearLayoutCompat3;
    }

  @NonNull
  public static SetActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is given, so the root receives no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so inflate returns the layout root; passing true would hand bind() the
    // parent instead.
    View root = inflater.inflate(R.layout.set_activity_change_pwd, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetActivityChangePwdBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block to the throw. id was set just before that
    // lookup, so it names the missing view. For example, with confirm_password_input absent, the
    // nine views before it are found and the message names confirm_password_input.
    missingId: {
      // Casting first means a root that is not a LinearLayout throws ClassCastException before any
      // child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.first_check_box;
      CheckBox firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = R.id.second_check_box;
      CheckBox secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = R.id.third_check_box;
      CheckBox thirdCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thirdCheckBox == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.old_password_input;
      EditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      EditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.old_password_row;
      LinearLayoutCompat oldPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordRow == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      EditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_row;
      LinearLayoutCompat newPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordRow == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.confirm_password_row;
      LinearLayoutCompat confirmPasswordRow = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordRow == null) {
        break missingId;
      }

      return new SetActivityChangePwdBinding(rootLayout, submitButton, firstCheckBox, secondCheckBox, thirdCheckBox, contentLayout, tipText, oldPasswordInput, newPasswordInput, oldPasswordRow, confirmPasswordInput, newPasswordRow, titleBar, confirmPasswordRow);
    }
    // getResourceName gives a name of the form package:id/entry, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
