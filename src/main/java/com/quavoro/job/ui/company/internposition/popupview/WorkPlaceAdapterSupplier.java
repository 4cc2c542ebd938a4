/*
 * Builds a new WorkPlacePopup.RvAdapter on each call. It starts with Kotlin's shared EmptyList and
 * an empty selectedName, so both fields hold non-null values before any data is set.
 */
package com.quavoro.job.ui.company.internposition.popupview;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class WorkPlaceAdapterSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EmptyList list = EmptyList.INSTANCE;
        WorkPlacePopup.RvAdapter adapter = new WorkPlacePopup.RvAdapter();
        adapter.dataList = list;
        adapter.selectedName = "";
        return adapter;
    }
}
