package com.quavoro.resume.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Declares no view fields, so nothing is bound through this class.
 */
public final class ResumeFragmentLinkageRecyclerviewBinding implements ViewBinding {
    @Override
    public final View getRoot() {
        return null;
    }
}
