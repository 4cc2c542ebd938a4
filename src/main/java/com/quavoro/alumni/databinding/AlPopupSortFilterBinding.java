package com.quavoro.alumni.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a LinearLayout holding two text views.
 */
public final class AlPopupSortFilterBinding implements ViewBinding {

    public final TextView firstTextView;

    public final LinearLayout rootView;

    public final TextView secondTextView;

    /**
     * The root comes first, then the text views in first and second order.
     */
    public AlPopupSortFilterBinding(LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = linearLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
