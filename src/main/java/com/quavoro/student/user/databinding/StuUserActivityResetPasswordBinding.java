package com.quavoro.student.user.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Binding for the reset-password screen. checkBox/checkBox2 and editText/editText2 share types, so
 * swapped constructor arguments compile but bind the wrong pair.
 */
public final class StuUserActivityResetPasswordBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final CheckBox checkBox2;

    @NonNull
    public final EditText editText;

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

}
