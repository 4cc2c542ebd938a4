package com.quavoro.resume.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Carries no views and no inflate or bind methods; getRoot always returns null.
 */
public final class ResumeViewPreviewTypeAwardsBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
