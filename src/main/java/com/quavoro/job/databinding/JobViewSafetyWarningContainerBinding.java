package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.SpecialTextView;

/**
 * Safety-warning section: a SpecialTextView title, a warning text and a plain TextView
 * description, with a LinearLayout root.
 */
public final class JobViewSafetyWarningContainerBinding implements ViewBinding {
    public final TextView descriptionText;

    public final LinearLayout rootLayout;

    public final AppCompatTextView warningText;

    public final SpecialTextView titleView;

    /**
     * The arguments run root, title, warning, description, which does not follow the field
     * declaration order.
     */
    public JobViewSafetyWarningContainerBinding(LinearLayout linearLayout, SpecialTextView specialTextView, AppCompatTextView appCompatTextView, TextView textView) {
        this.rootLayout = linearLayout;
        this.titleView = specialTextView;
        this.warningText = appCompatTextView;
        this.descriptionText = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
