/*
 * Wraps a single RecyclerView that doubles as the root returned by getRoot. There is no inflate or
 * bind here, so the caller supplies the view to the constructor.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class JobFragmentPositionRankBinding implements ViewBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public JobFragmentPositionRankBinding(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return recyclerView;
    }
}
