/*
 * Builds one helper object for a FoldHeaderRecyclerView, picked by the type code. Type 0 makes a
 * NestedScrollingChildHelper bound to the view, and any other value makes a new inner ViewFlinger
 * of that view. Each invoke constructs a fresh object, so any reuse depends on the caller keeping
 * the result.
 */
package com.quavoro.job.ui.home.widget;

import androidx.core.view.NestedScrollingChildHelper;

import kotlin.jvm.functions.Function0;

public final class FoldHeaderLazyInit implements Function0 {
    public final int type;
    public final FoldHeaderRecyclerView recyclerView;

    public FoldHeaderLazyInit(FoldHeaderRecyclerView foldHeaderRecyclerView, int i) {
        this.type = i;
        this.recyclerView = foldHeaderRecyclerView;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FoldHeaderRecyclerView foldHeaderRecyclerView = this.recyclerView;
        switch (this.type) {
            case 0:
                int i = FoldHeaderRecyclerView.zeroIndex;
                return new NestedScrollingChildHelper(foldHeaderRecyclerView);
            default:
                int i2 = FoldHeaderRecyclerView.zeroIndex;
                return foldHeaderRecyclerView.new ViewFlinger();
        }
    }
}
