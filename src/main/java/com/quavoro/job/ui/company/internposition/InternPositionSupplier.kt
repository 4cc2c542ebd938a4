/*
 * Answers each lazy request by caseId, casting owner to the type that case expects. Cases 0 to 3
 * take an InternPositionFragment: a factory for CompanyDetailV2ViewModel built from sourceLazy,
 * the "uuid_key" argument, or one of two part-shadow popups opening below the binding's
 * secondLayout. Any other caseId takes an InternPositionViewModel and builds its paging source. A
 * caseId paired with the wrong owner type fails with ClassCastException when invoke runs.
 */
package com.quavoro.job.ui.company.internposition

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.quavoro.job.databinding.JobFragmentCompanyInternPositionBinding
import com.quavoro.job.ui.company.internposition.popupview.WorkAddressPopup
import com.quavoro.job.ui.company.internposition.popupview.WorkPlacePopup
import com.quavoro.job.ui.company.v2.CompanyDetailV2ViewModel

/**
 * Creates the lazily built values of [InternPositionFragment] (cases 0 to 3)
 * and the paging source of [InternPositionViewModel] (any other case).
 */
class InternPositionSupplier(
    val owner: Any,
    val caseId: Int
) : Function0<Any?> {
    /**
     * In the else branch a null or blank jobAddress becomes "全国" and a null or blank jobCategory
     * becomes "全部", so " " as an address is sent as "全国".
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            CompanyDetailV2ViewModel.factory(
                (owner as InternPositionFragment).sourceLazy.value
            )
        }
        // A missing argument yields an empty string rather than null.
        1 -> { (owner as InternPositionFragment).requireArguments().getString("uuid_key") ?: "" }
        // The work address popup is built from fragment.categories, and its popup info comes from
        // wappay.OooO00o. Show and dismiss events go to WorkPlacePopupListener, and item clicks go
        // to InternPositionCallbacks with kind 2.
        2 -> { val fragment = owner as InternPositionFragment; val b = XPopup.Builder(fragment.context); val binderView = (fragment.binding as JobFragmentCompanyInternPositionBinding).secondLayout; val info=wappay.OooO00o; info.atView=binderView; val listener = InternPositionFragment.WorkPlacePopupListener(fragment); info.xPopupCallback=listener; val popup = WorkAddressPopup(fragment.hostActivity(), fragment.categories); popup.setOnItemClick(InternPositionCallbacks(fragment, 2)); info.OooOOOO=true;info.popupPosition= PopupPosition.Bottom;popup.popupInfo=info; popup }
        // The category popup lists fragment.positions with the entry at selectedIndex highlighted,
        // so selectedIndex must be inside positions or this throws. Clicks go to
        // InternPositionCallbacks with kind 1.
        3 -> { val fragment = owner as InternPositionFragment; val b = XPopup.Builder(fragment.context); val binderView = (fragment.binding as JobFragmentCompanyInternPositionBinding).secondLayout; val info=wappay.OooO00o; info.atView=binderView;info.OooOOOO=true; info.xPopupCallback= InternPositionFragment.JobCategoriesPopupListener(fragment); info.popupPosition= PopupPosition.Bottom;val popup = WorkPlacePopup(fragment.hostActivity(), fragment.positions, fragment.positions[fragment.selectedIndex] ); popup.setOnItemClick(InternPositionCallbacks(fragment, 1));popup.popupInfo=info ; popup }
        else -> { val vm = owner as InternPositionViewModel; InternPositionViewModel.InternPositionPagingSource(vm.companyId, if (vm.jobAddress.isNullOrBlank()) "全国" else vm.jobAddress!!, if (vm.jobCategory.isNullOrBlank()) "全部" else vm.jobCategory!!) }
    }
}
