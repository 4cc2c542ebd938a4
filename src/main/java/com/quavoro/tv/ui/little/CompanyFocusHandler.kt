/*
 * Routes a company tap: when isNormal is true it opens the company details page, otherwise it
 * passes isOff to the view model's focusCompany.
 */
package com.quavoro.tv.ui.little

import com.xiaojinzi.component.impl.Router
import kotlin.Function2

internal class CompanyFocusHandler(private val activity: LittleLiveActivity) : Function2<Boolean, Boolean, Unit> {

    override fun invoke(isNormal: Boolean, isOff: Boolean) {
        if (isNormal) {
            // No navigation happens while companyInfo or its uuid is null.
            activity.viewModel.companyInfo.value?.uuid?.let { uuid ->
                Router.with(activity)
                    .host("job")
                    .path("company/details")
                    .putString("id", uuid)
                    .putString("da_from_key", "fromPage")
                    .forward()
            }
        } else {
            activity.viewModel.focusCompany(isOff)
        }
    }
}
