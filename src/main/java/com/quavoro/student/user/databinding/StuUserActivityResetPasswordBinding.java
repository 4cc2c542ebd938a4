/*
 * Binds the reset-password screen: a LinearLayout root with two EditText fields, two CheckBoxes, a
 * primary button and a title bar. Both inflate overloads inflate the layout and hand it to bind.
 * bind looks up the six children in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The field names carry numeric
 * suffixes instead of roles, so the id each one comes from is the only link to the layout.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class StuUserActivityResetPasswordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Bound under check_box2. It and checkBox share the CheckBox type, so swapping their
     * constructor arguments compiles but switches the two controls.
     */
    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final EditText editText;

    /**
     * Bound under edit_text2. Like the check boxes, the two EditText fields can only be told apart
     * by argument order.
     */
    @NonNull
    public final EditText editText2;

    @NonNull
    public final CustomTitleBar titleBar;

    public StuUserActivityResetPasswordBinding(@NonNull LinearLayout rootView,
            @NonNull AppPrimaryButton primaryButton, @NonNull CheckBox checkBox,
            @NonNull CheckBox checkBox2, @NonNull EditText editText, @NonNull EditText editText2,
            @NonNull CustomTitleBar titleBar) {
        this.rootLayout = rootView;
        this.primaryButton = primaryButton;
        this.checkBox = checkBox;
        this.checkBox2 = checkBox2;
        this.editText = editText;
        this.editText2 = editText2;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and no attach, so the root has no parent-derived
        // LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent supplies the LayoutParams type for the root's layout_ attributes; attachToRoot
        // stays false so the next step decides whether to attach.
        View root = inflater.inflate(R.layout.stu_user_activity_reset_password, parent, false);
        // parent must be non-null whenever attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityResetPasswordBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before each lookup, so after a break it holds the first missing child. If
        // check_box is present but check_box2 is absent, the error names check_box2 and edit_text
        // is never searched.
        missingId: {
            id = R.id.primary_button;
            // The generic result is cast at this assignment, so a view under primary_button that
            // is not an AppPrimaryButton throws ClassCastException rather than the missing-id
            // error.
            AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.check_box2;
            CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2 == null) {
                break missingId;
            }

            id = R.id.edit_text;
            EditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.edit_text2;
            EditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StuUserActivityResetPasswordBinding((LinearLayout) rootView, primaryButton, checkBox, checkBox2, editText, editText2, titleBar);
        }
        // Only reached through a break; getResourceName gives the full name of the id that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
