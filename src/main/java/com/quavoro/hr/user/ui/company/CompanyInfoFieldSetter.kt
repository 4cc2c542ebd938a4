/*
 * Click handler that stores a picked company value in the view model, shows it in the matching
 * form row and refreshes the submit state; mode 0 sets nature, and any other mode sets scale.
 */
package com.quavoro.hr.user.ui.company

import android.view.View

class CompanyInfoFieldSetter(
    private val activity: CreateCompanyActivity,
    private val value: String,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.viewModel.companyInfo.nature = value
                activity.viewBinding.contentItem3.setContent(value)
                activity.updateSubmitState()
            }
            else -> {
                activity.viewModel.companyInfo.scale = value
                activity.viewBinding.contentItem5.setContent(value)
                activity.updateSubmitState()
            }
        }
    }
}
