package com.quavoro.tv.ui.selvatro.fragment

import com.quavoro.tv.model.HallInternInfo
import com.quavoro.tv.model.SxhInputCache

/**
 * caseIndex picks what a click on the company page does. 14: a hot position was tapped, so the
 * student asks the company's HR about it.
 */
class CompanyPageCallback(
    private val fragment: CompanyPageFragment,
    private val caseIndex: Int
) : (HallInternInfo) -> Unit {
    override fun invoke(p1: HallInternInfo) {
        when (caseIndex) {
            14 -> {
                val vm = fragment.companyPageVM
                // The position is @-mentioned by its uuid, so sendMsg keeps it when the text names it.
                vm.addAtUser(p1.uuid, p1.name)
                vm.inputCacheLiveData.value = SxhInputCache("${p1.name} ", "", true, false)
                fragment.showInputDialog(false)
            }
        }
    }
}
