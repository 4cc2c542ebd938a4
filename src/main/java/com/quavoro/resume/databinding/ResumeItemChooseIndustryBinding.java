/*
 * Holds no views and offers no inflate or bind method; its getRoot returns null.
 */
package com.quavoro.resume.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ResumeItemChooseIndustryBinding implements ViewBinding {

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return null;
    }
}
