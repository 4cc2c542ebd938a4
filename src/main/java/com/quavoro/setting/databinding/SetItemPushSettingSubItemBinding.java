package com.quavoro.setting.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.switchbutton.SwitchButton;

/**
 * A lighter row: one title and one switch inside a LinearLayout root, with no icon or subtitle
 * fields.
 */
public final class SetItemPushSettingSubItemBinding implements ViewBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final SwitchButton toggleSwitch;

    @NonNull
    public final LinearLayout rootLayout;

    public SetItemPushSettingSubItemBinding(@NonNull LinearLayout rootLayout, @NonNull AppCompatTextView titleText, @NonNull SwitchButton toggleSwitch) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }
}
