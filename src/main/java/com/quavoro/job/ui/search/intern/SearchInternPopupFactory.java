/*
 * Lazily supplies values and actions for SearchInternFragment as a no-argument function whose kind
 * selects what invoke returns or does. Kinds 3, 4, 5 and the default each build an XPopup filter
 * popup the same way: take a fresh Builder's PopupInfo, anchor it to a view in the fragment's
 * binding, set Bottom position and a light status bar, attach a callback bound to the fragment,
 * and assign that PopupInfo onto the new popup. The intern and company popups get
 * SearchInternClickListener kinds 0 and 1 as confirm listeners, so confirming either one calls
 * reloadData on the same fragment.
 */
package com.quavoro.job.ui.search.intern;

import android.os.BaseBundle;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.quavoro.job.databinding.JobFragmentSearchInternBinding;
import com.quavoro.job.ui.search.InternFilterPopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SearchInternPopupFactory implements Function0 {
    /**
     * Selects the branch of invoke; 0 to 5 each have a case, and any other value builds the sort
     * popup.
     */
    public final int kind;
    public final SearchInternFragment fragment;

    public SearchInternPopupFactory(SearchInternFragment searchInternFragment, int kind) {
        this.kind = kind;
        this.fragment = searchInternFragment;
    }

    // Depending on kind: the "from" argument, a refresh action, or one of the filter popups anchored below the filter bar.
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PopupPosition popupPosition = PopupPosition.Bottom;
        // i is 1: the fallback "from" value when the fragment has no arguments, and also the kind
        // given to the nested factory for the area popup and to the company popup's confirm
        // listener, both of which end in reloadData.
        int i = 1;
        SearchInternFragment searchInternFragment = this.fragment;
        switch (this.kind) {
            case 0:
                BaseBundle arguments = searchInternFragment.getArguments();
                // Returns an Integer boxed as Object: a null arguments Bundle gives 1, while a
                // Bundle without BUNDLE_KEY_FROM gives getInt's default of 0.
                return arguments != null ? arguments.getInt("BUNDLE_KEY_FROM") : i;
            case 1:
                searchInternFragment.reloadData();
                return unit;
            case 2:
                searchInternFragment.requestData();
                return unit;
            case 3:
                // No popup is created through the builder itself; only its PopupInfo is filled in
                // and then assigned to the popup directly.
                XPopup.Builder builder = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding jobFragmentSearchInternBinding = searchInternFragment.getBinding();
                PopupInfo popupInfo = builder.popupInfo;
                popupInfo.atView = jobFragmentSearchInternBinding.divider;
                popupInfo.OooOOOO = true;
                popupInfo.popupPosition = popupPosition;
                builder.isLightStatusBar(true);
                popupInfo.xPopupCallback = new AreaPopupCallback(searchInternFragment);
                // The area popup receives the view model's loaded keys and a nested factory of
                // kind 1, so running that action calls reloadData on this fragment.
                AreaFilterPopup areaFilterPopup = new AreaFilterPopup(searchInternFragment.requireActivity(), searchInternFragment.getInternViewModel().getLoadedKeys(), new SearchInternPopupFactory(searchInternFragment, i));
                areaFilterPopup.popupInfo = popupInfo;
                return areaFilterPopup;
            case 4:
                XPopup.Builder internBuilder = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding internBinding = searchInternFragment.getBinding();
                PopupInfo internPopupInfo = internBuilder.popupInfo;
                internPopupInfo.atView = internBinding.secondFrame;
                internPopupInfo.OooOOOO = true;
                internPopupInfo.popupPosition = popupPosition;
                internBuilder.isLightStatusBar(true);
                internPopupInfo.xPopupCallback = new InternFilterWindowCallback(searchInternFragment);
                // The values 3 and true and the fragment's tab type are passed as they stand; a
                // SearchInternCallback of kind 9 bound to the fragment is handed in as the popup's
                // callback.
                InternFilterPopup internFilterPopup = new InternFilterPopup(searchInternFragment.requireActivity(), 3, searchInternFragment.getInternViewModel().getFilterParams(), new SearchInternCallback(searchInternFragment, 9), true, searchInternFragment.getTabType());
                internFilterPopup.showContent();
                internFilterPopup.setOnConfirmClickListener(new SearchInternClickListener(searchInternFragment, 0));
                internFilterPopup.popupInfo = internPopupInfo;
                return internFilterPopup;
            case 5:
                XPopup.Builder companyBuilder = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding companyBinding = searchInternFragment.getBinding();
                PopupInfo companyPopupInfo = companyBuilder.popupInfo;
                companyPopupInfo.atView = companyBinding.thirdText;
                companyPopupInfo.OooOOOO = true;
                companyBuilder.isLightStatusBar(true);
                companyPopupInfo.popupPosition = popupPosition;
                companyPopupInfo.xPopupCallback = new CompanyFilterPopupCallback(searchInternFragment);
                // Unlike the intern popup, this one uses the shorter constructor, is given the
                // view model's list params instead of its filter params, and takes callback kind
                // 11.
                InternFilterPopup companyFilterPopup = new InternFilterPopup(searchInternFragment.requireActivity(), searchInternFragment.getInternViewModel().getListParams(), new SearchInternCallback(searchInternFragment, 11));
                companyFilterPopup.showContent();
                companyFilterPopup.setOnConfirmClickListener(new SearchInternClickListener(searchInternFragment, i));
                companyFilterPopup.popupInfo = companyPopupInfo;
                return companyFilterPopup;
            // Any kind other than 0 to 5 lands here; the sort popup is anchored to the same
            // divider as the area popup and uses callback kind 10.
            default:
                XPopup.Builder sortBuilder = new XPopup.Builder(searchInternFragment.requireActivity());
                JobFragmentSearchInternBinding sortBinding = searchInternFragment.getBinding();
                PopupInfo sortPopupInfo = sortBuilder.popupInfo;
                sortPopupInfo.atView = sortBinding.divider;
                sortPopupInfo.OooOOOO = true;
                sortPopupInfo.popupPosition = popupPosition;
                sortBuilder.isLightStatusBar(true);
                sortPopupInfo.xPopupCallback = new SortPopupWindowCallback(searchInternFragment);
                SortFilterPopup sortFilterPopup = new SortFilterPopup(searchInternFragment.requireActivity(), new SearchInternCallback(searchInternFragment, 10));
                sortFilterPopup.popupInfo = sortPopupInfo;
                return sortFilterPopup;
        }
    }
}
