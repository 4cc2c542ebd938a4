package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

/**
 * The state page is the root, and the list is a separate field. Page state and list items are
 * therefore reached through different references.
 */
public final class JobFragmentSearchAdviceBinding implements ViewBinding {

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final RecyclerView recyclerView;

    public JobFragmentSearchAdviceBinding(@NonNull StateFrameLayout statePage,
            @NonNull RecyclerView recyclerView) {
        this.statePage = statePage;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return statePage;
    }
}
