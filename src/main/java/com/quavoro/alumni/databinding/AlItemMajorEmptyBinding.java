package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

/**
 * Binding for a LinearLayout root that holds a single primary button.
 */
public final class AlItemMajorEmptyBinding implements ViewBinding {

    public final AppPrimaryButton actionButton;

    public final LinearLayout rootView;

    /**
     * The arguments are the root first, then the button.
     */
    public AlItemMajorEmptyBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton) {
        this.rootView = linearLayout;
        this.actionButton = appPrimaryButton;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
