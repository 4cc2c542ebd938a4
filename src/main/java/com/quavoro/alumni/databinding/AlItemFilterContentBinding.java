package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose only view is its root TextView.
 */
public final class AlItemFilterContentBinding implements ViewBinding {

    public final TextView rootView;

    /**
     * The given TextView becomes the root, so the binding has no other view to look up.
     */
    public AlItemFilterContentBinding(TextView textView) {
        this.rootView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
