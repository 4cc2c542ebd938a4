package com.quavoro.job.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for one address row. The single AppCompatTextView address is the only child exposed from
 * the LinearLayout root.
 */
public final class JobItemCompanyMoreAddressBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView address;

    public JobItemCompanyMoreAddressBinding(@NonNull LinearLayout rootView,
                                            @NonNull AppCompatTextView address) {
        this.rootView = rootView;
        this.address = address;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
