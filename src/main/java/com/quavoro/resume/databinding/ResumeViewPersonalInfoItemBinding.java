/*
 * A binding with no fields, inflate or bind; getRoot always returns null.
 */
package com.quavoro.resume.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ResumeViewPersonalInfoItemBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
