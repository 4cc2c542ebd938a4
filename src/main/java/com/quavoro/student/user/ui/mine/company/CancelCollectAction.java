/*
 * Removes a company from the user's collection when run, then records an analytics event for the
 * removal.
 */
package com.quavoro.student.user.ui.mine.company;

import com.quavoro.dalibrary.DAHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelCollectAction implements Function0 {

    public final MineCompanyFragment fragment;
    public final String keyword;

    public CancelCollectAction(MineCompanyFragment mineCompanyFragment, String str) {
        this.fragment = mineCompanyFragment;
        this.keyword = str;
    }

    @Override
    public final Object invoke() {
        // The view model comes from the fragment's lazy holder, so the first getValue call creates
        // it. The keyword passed at construction picks which collection entry is cancelled.
        MineCompanyFragment fragment = this.fragment;
        ((MineCompanyViewModel) fragment.viewModel.getValue()).cancelCollect(this.keyword);
        // 2044 is the default-argument mask: every parameter after the event id takes its default
        DAHelper.DAPage.track(fragment.page, "Collection", "sxs_1000463", null, null, null, null, null, null, null, null, 2044);
        return Unit.INSTANCE;
    }
}
