/*
 * Lazily builds, or acts for, parts of SearchCompanyFragment, with the mode choosing which. Mode 0
 * refreshes the list. Mode 1 wraps the company adapter in a QuickAdapterHelper with a trailing
 * load-state footer. Mode 2 and any higher mode create the filter popup and the sort popup. Each
 * popup takes its anchor, position, light status bar and callback from a PopupInfo collected
 * through an XPopup.Builder. That PopupInfo is then assigned to the popup after construction.
 */
package com.quavoro.job.ui.search.company;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter;
import com.quavoro.job.databinding.JobFragmentSearchCompanyBinding;
import com.quavoro.job.ui.search.InternFilterPopup;
import com.quavoro.job.ui.search.intern.SortFilterPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CompanyPopupProvider implements Function0 {
    private final SearchCompanyFragment fragment;
    private final int mode;

    public CompanyPopupProvider(SearchCompanyFragment searchCompanyFragment, int i) {
        this.mode = i;
        this.fragment = searchCompanyFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both popups use this value, so each opens below its anchor view.
        PopupPosition popupPosition = PopupPosition.Bottom;
        SearchCompanyFragment searchCompanyFragment = this.fragment;
        switch (this.mode) {
            case 0:
                searchCompanyFragment.refreshList();
                return Unit.INSTANCE;
            case 1:
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(searchCompanyFragment.getCompanyAdapter());
                TrailingLoadStateAdapter trailingAdapter = new AppTrailingLoadStateAdapter(true);
                // The footer's callback is bound to the fragment, and the footer is registered as
                // the helper's trailing adapter before build.
                trailingAdapter.OooOOO = new SearchCompanyFragment$quickAdapterHelper$2$1$1(searchCompanyFragment);
                builder.OooO0OO = trailingAdapter;
                return builder.build();
            case 2:
                // The builder only gathers settings into its PopupInfo. The popup itself is
                // constructed directly and receives that PopupInfo afterwards, so settings made
                // here take effect only through that assignment.
                XPopup.Builder builder2 = new XPopup.Builder(searchCompanyFragment.requireContext());
                JobFragmentSearchCompanyBinding jobFragmentSearchCompanyBinding = (JobFragmentSearchCompanyBinding) searchCompanyFragment.getBinding();
                PopupInfo popupInfo = builder2.popupInfo;
                popupInfo.atView = jobFragmentSearchCompanyBinding.divider;
                popupInfo.OooOOOO = true;
                builder2.isLightStatusBar(true);
                popupInfo.popupPosition = popupPosition;
                popupInfo.xPopupCallback = new SearchCompanyFragment$companyFilterWindow$2$1(searchCompanyFragment);
                // The filter popup receives the view model's filterOptions and a mode-4 fragment
                // handler.
                InternFilterPopup internFilterPopup = new InternFilterPopup(searchCompanyFragment.requireContext(), searchCompanyFragment.getCompanyVM().filterOptions, new SearchCompanyFragmentHandler(searchCompanyFragment, 4));
                internFilterPopup.showContent();
                // Confirming the filter triggers SearchCompanyClickListener, which loads the next
                // page.
                internFilterPopup.setOnConfirmClickListener(new SearchCompanyClickListener(searchCompanyFragment));
                // Without this assignment the popup would lack the divider anchor, bottom position
                // and callback set above.
                internFilterPopup.popupInfo = popupInfo;
                return internFilterPopup;
            // The sort popup is anchored to secondFrame instead of the divider, and it gets a
            // mode-3 handler.
            default:
                XPopup.Builder builder3 = new XPopup.Builder(searchCompanyFragment.requireContext());
                JobFragmentSearchCompanyBinding jobFragmentSearchCompanyBinding2 = (JobFragmentSearchCompanyBinding) searchCompanyFragment.getBinding();
                PopupInfo popupInfo2 = builder3.popupInfo;
                popupInfo2.atView = jobFragmentSearchCompanyBinding2.secondFrame;
                popupInfo2.OooOOOO = true;
                builder3.isLightStatusBar(true);
                popupInfo2.popupPosition = popupPosition;
                popupInfo2.xPopupCallback = new SearchCompanyFragment$sortPopupWindow$2$1(searchCompanyFragment);
                BasePopupView basePopupView = new SortFilterPopup(searchCompanyFragment.requireContext(), new SearchCompanyFragmentHandler(searchCompanyFragment, 3));
                basePopupView.popupInfo = popupInfo2;
                return basePopupView;
        }
    }
}
