package com.quavoro.setting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

public final class SetItemPushSettingTitleBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final AppCompatTextView secondaryText;

    /**
     * Both arguments share a type, so swapping them compiles without error.
     */
    public SetItemPushSettingTitleBinding(@NonNull AppCompatTextView primaryText, @NonNull AppCompatTextView secondaryText) {
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    /**
     * The root is primaryText. secondaryText is held beside it but is never returned here.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return primaryText;
    }
}
