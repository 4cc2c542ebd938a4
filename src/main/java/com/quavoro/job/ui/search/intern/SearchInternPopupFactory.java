package com.quavoro.job.ui.search.intern;

import android.os.BaseBundle;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.job.databinding.JobFragmentSearchInternBinding;
import com.quavoro.job.ui.search.InternFilterPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 that builds several lazily needed values for SearchInternFragment. Kind fixes
 * which value this instance returns, so every call on the same instance yields the same type.
 */
public final class SearchInternPopupFactory implements Function0 {
    public final int kind;
    public final SearchInternFragment fragment;

    public SearchInternPopupFactory(SearchInternFragment searchInternFragment, int i) {
        this.kind = i;
        this.fragment = searchInternFragment;
    }

    // Depending on kind: the "from" argument, a refresh action, or one of the filter popups anchored below the filter bar.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PopupPosition popupPosition = PopupPosition.Bottom;
        int i = 1;
        SearchInternFragment searchInternFragment = this.fragment;
        // Kind 0 returns an int, kinds 1 and 2 return Unit, and kinds 3, 4, 5 return popups. Every
        // other kind falls to the sort popup, so callers must cast to match the kind they passed.
        switch (this.kind) {
            case 0:
                BaseBundle arguments = searchInternFragment.getArguments();
                // With no arguments bundle the result is 1. A bundle without the key yields
                // getInt's default of 0, not 1.
                return arguments != null ? arguments.getInt("BUNDLE_KEY_FROM") : i;
            case 1:
                searchInternFragment.reloadData();
                return unit;
            case 2:
                searchInternFragment.requestData();
                return unit;
            case 3:
                XPopup.Builder builder = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding jobFragmentSearchInternBinding = searchInternFragment.getBinding();
                PopupInfo popupInfo = builder.popupInfo;
                // The area popup and the sort popup both use the divider view here. The intern and
                // company popups use secondFrame and thirdText instead.
                popupInfo.atView = jobFragmentSearchInternBinding.divider;
                popupInfo.OooOOOO = true;
                popupInfo.popupPosition = popupPosition;
                builder.isLightStatusBar(true);
                popupInfo.xPopupCallback = new AreaPopupCallback(searchInternFragment);
                // The callback is this factory with kind 1 (i is 1), so when the popup invokes it
                // the fragment reloads its data.
                AreaFilterPopup areaFilterPopup = new AreaFilterPopup(searchInternFragment.requireActivity(), searchInternFragment.getInternViewModel().getLoadedKeys(), new SearchInternPopupFactory(searchInternFragment, i));
                // popupInfo is set after construction, so the builder settings above reach the
                // popup only through this assignment.
                areaFilterPopup.popupInfo = popupInfo;
                return areaFilterPopup;
            case 4:
                XPopup.Builder builder2 = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding jobFragmentSearchInternBinding2 = searchInternFragment.getBinding();
                PopupInfo popupInfo2 = builder2.popupInfo;
                popupInfo2.atView = jobFragmentSearchInternBinding2.secondFrame;
                popupInfo2.OooOOOO = true;
                popupInfo2.popupPosition = popupPosition;
                builder2.isLightStatusBar(true);
                popupInfo2.xPopupCallback = new InternFilterWindowCallback(searchInternFragment);
                // The tab type is read once at build time, so a later change to tabType does not
                // reach an already built popup.
                InternFilterPopup internFilterPopup = new InternFilterPopup(searchInternFragment.requireActivity(), 3, searchInternFragment.getInternViewModel().getFilterParams(), new SearchInternCallback(searchInternFragment, 9), true, searchInternFragment.getTabType());
                // showContent runs before the confirm listener and popupInfo are attached.
                internFilterPopup.showContent();
                // Confirm listeners of kind 0 here and kind 1 in the company popup both end in
                // reloadData.
                internFilterPopup.setOnConfirmClickListener(new SearchInternClickListener(searchInternFragment, 0));
                internFilterPopup.popupInfo = popupInfo2;
                return internFilterPopup;
            case 5:
                XPopup.Builder builder3 = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding jobFragmentSearchInternBinding3 = searchInternFragment.getBinding();
                PopupInfo popupInfo3 = builder3.popupInfo;
                popupInfo3.atView = jobFragmentSearchInternBinding3.thirdText;
                popupInfo3.OooOOOO = true;
                builder3.isLightStatusBar(true);
                popupInfo3.popupPosition = popupPosition;
                popupInfo3.xPopupCallback = new CompanyFilterPopupCallback(searchInternFragment);
                InternFilterPopup internFilterPopup2 = new InternFilterPopup(searchInternFragment.requireActivity(), searchInternFragment.getInternViewModel().getListParams(), new SearchInternCallback(searchInternFragment, 11));
                internFilterPopup2.showContent();
                internFilterPopup2.setOnConfirmClickListener(new SearchInternClickListener(searchInternFragment, i));
                internFilterPopup2.popupInfo = popupInfo3;
                return internFilterPopup2;
            default:
                XPopup.Builder builder4 = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding jobFragmentSearchInternBinding4 = searchInternFragment.getBinding();
                PopupInfo popupInfo4 = builder4.popupInfo;
                popupInfo4.atView = jobFragmentSearchInternBinding4.divider;
                popupInfo4.OooOOOO = true;
                popupInfo4.popupPosition = popupPosition;
                builder4.isLightStatusBar(true);
                popupInfo4.xPopupCallback = new SortPopupWindowCallback(searchInternFragment);
                SortFilterPopup sortFilterPopup = new SortFilterPopup(searchInternFragment.requireActivity(), new SearchInternCallback(searchInternFragment, 10));
                sortFilterPopup.popupInfo = popupInfo4;
                return sortFilterPopup;
        }
    }
}
