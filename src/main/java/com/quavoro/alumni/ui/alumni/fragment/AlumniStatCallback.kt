/*
 * Routes a one-argument callback to an AlumniStatFragment by caseId: case 0 refreshes the header
 * row when stat exists with zdqyUnlocked false, and other cases navigate to a company.
 */
package com.quavoro.alumni.ui.alumni.fragment

import com.quavoro.alumni.model.AlumniStatModel

class AlumniStatCallback(
    val fragment: AlumniStatFragment,
    val caseId: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // A null tag throws, via the !! below, only when stat exists and zdqyUnlocked is
                // false.
                val tag = p1 as String?
                val currentData = fragment.viewModel.deliveryData.value
                if (currentData != null) {
                    val stat = currentData.stat
                    if (stat != null && !stat.zdqyUnlocked) {
                        // tag 此时不能为空
                        tag!!
                        // 刷新头部
                        fragment.companyHeaderAdapter.notifyItemChanged(0)
                    }
                }
            }
            1 -> {
                val company = p1 as AlumniStatModel.StatType.Zdqy
                fragment.navigateToCompany(company)
            }
            else -> {
                // Unlike case 1, a null company is skipped instead of failing.
                val company = p1 as AlumniStatModel.StatType.Zdqy?
                company?.let { fragment.navigateToCompany(it) }
            }
        }
    }
}
