package com.quavoro.job.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a search advice item. The LinearLayoutCompat root is what getRoot returns.
 */
public final class JobItemSearchAdviceBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final TextView adviceText;

    /**
     * Arguments are assigned by position: the root container first, then the advice text view.
     */
    public JobItemSearchAdviceBinding(LinearLayoutCompat linearLayoutCompat, TextView textView) {
        this.rootLayout = linearLayoutCompat;
        this.adviceText = textView;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
