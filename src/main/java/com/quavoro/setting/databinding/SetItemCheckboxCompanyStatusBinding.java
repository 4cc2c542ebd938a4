/*
 * Binding type with only a getRoot override and no view fields or factories.
 */
package com.quavoro.setting.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SetItemCheckboxCompanyStatusBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }
}
