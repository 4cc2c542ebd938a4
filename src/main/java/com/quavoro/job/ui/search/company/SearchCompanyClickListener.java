/*
 * Makes a click ask SearchCompanyFragment for its next page; CompanyPopupProvider attaches it as
 * the filter popup's confirm listener.
 */
package com.quavoro.job.ui.search.company;

import android.view.View;

public final class SearchCompanyClickListener implements View.OnClickListener {
    private final SearchCompanyFragment fragment;

    public SearchCompanyClickListener(SearchCompanyFragment searchCompanyFragment) {
        this.fragment = searchCompanyFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.fragment.loadNextPage();
    }
}
