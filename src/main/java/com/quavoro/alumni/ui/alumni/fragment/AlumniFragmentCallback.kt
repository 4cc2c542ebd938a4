/*
 * Routes a two-argument callback to an AlumniDeliverFragment by caseId: case 0 either opens the
 * company's details and logs an event, or toggles its collection state.
 */
package com.quavoro.alumni.ui.alumni.fragment

import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.openCompanyDetails

class AlumniFragmentCallback(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // Only caseId 0 acts; other values do nothing.
        when (caseId) {
            0 -> {
                // Wrong argument or target types throw ClassCastException.
                val company = p1 as AlumniDeliveryModel.Company
                val isTextClick = p2 as Boolean
                (target as AlumniDeliverFragment).run {
                    // 处理公司点击
                    if (!isTextClick) {
                        // 跳转到公司详情页面
                        openCompanyDetails(requireContext(), company.companyUuid)
                        daPage.addEvent("", "sxs_1000623", viewModel.typeCode)
                    } else {
                        // 选择公司
                        viewModel.toggleCollect(company)
                    }
                }
            }
        }
    }
}
