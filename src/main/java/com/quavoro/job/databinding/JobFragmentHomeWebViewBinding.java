package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * Both fields are StateFrameLayout, and only rootPage is returned as the root. Swapping the
 * constructor arguments changes which page gets attached.
 */
public final class JobFragmentHomeWebViewBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout rootPage;

    @NonNull
    public final StateFrameLayout secondPage;

    public JobFragmentHomeWebViewBinding(@NonNull StateFrameLayout rootPage,
            @NonNull StateFrameLayout secondPage) {
        this.rootPage = rootPage;
        this.secondPage = secondPage;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootPage;
    }
}
