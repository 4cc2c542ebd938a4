package com.quavoro.community.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;

/**
 * Holder for the edit-user-info views. The constructor stores whatever it is given without null
 * checks, so callers must pass views that were already found.
 */
public final class CommunityActivityEditUserInfoBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final CustomTitleBar titleBar;

    public final EditText editText;

    public final RoundImageView avatarImage;

    public CommunityActivityEditUserInfoBinding(LinearLayout linearLayout, CustomTitleBar customTitleBar, EditText editText, RoundImageView roundImageView) {
        this.rootLayout = linearLayout;
        this.titleBar = customTitleBar;
        this.editText = editText;
        this.avatarImage = roundImageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Returns rootLayout itself, so it is the same object as the field.
        return this.rootLayout;
    }
}
