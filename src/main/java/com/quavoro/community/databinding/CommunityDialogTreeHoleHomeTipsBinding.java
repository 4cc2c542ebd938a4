package com.quavoro.community.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Callers reach the action button through actionButton and the whole dialog through getRoot.
 */
public final class CommunityDialogTreeHoleHomeTipsBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppPrimaryButton actionButton;

    public CommunityDialogTreeHoleHomeTipsBinding(@NonNull LinearLayout rootLayout,
            @NonNull AppPrimaryButton actionButton, @NonNull AppCompatTextView textOne,
            @NonNull AppCompatTextView textTwo) {
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
