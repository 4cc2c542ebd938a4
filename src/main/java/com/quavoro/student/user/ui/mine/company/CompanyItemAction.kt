/*
 * Handles actions on a collected or recently viewed company row, chosen by kind. Kind 0 opens the
 * company page through the job service, or only shows a message when the company status is
 * "destroy", then tracks an event that depends on the fragment's mode. Any other kind offers to
 * cancel the collection, and does so only in mode 0.
 */
package com.quavoro.student.user.ui.mine.company

import com.quavoro.job_export.JobService
import com.quavoro.student.user.model.CompanyCollectionModel
import com.quavoro.student.user.ui.mine.showCancelCollectDialog
import com.xiaojinzi.component.impl.service.ServiceManager

class CompanyItemAction(
    private val fragment: MineCompanyFragment,
    private val kind: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        return when (kind) {

            0 -> {
                val companyCollectionModel = p1 as CompanyCollectionModel
                val companyData = companyCollectionModel
                val it = companyData
                // A deregistered company cannot be opened, so the user only gets a message, but
                // the click event below is still tracked.
                if (it.companyStatus == "destroy") {
                    fragment.showMessage("已注销")
                } else {
                    val context = fragment.requireContext()
                    val jobService = ServiceManager.get(JobService::class)
                    jobService?.jumpCompany(
                        context,
                        it.uuid,
                        null,
                        null,
                        null,
                    )
                }
                if(fragment.mode == 0){
                    fragment.page.trackEvent("Collection", "sxs_1000460")
                }else{
                    fragment.page.trackEvent("Re_Viewed", "sxs_1000496")
                }
                // Kind 0 returns Unit while the other branch returns a Boolean, which is why
                // invoke is typed Any.
                Unit
            }

            else -> {
                val companyCollectionModel = p1 as CompanyCollectionModel
                val companyData = companyCollectionModel
                val it = companyData
                if(fragment.mode == 0){
                    fragment.showCancelCollectDialog(
                        CancelCollectAction(fragment, it.uuid)
                    )
                    // true only when the cancel dialog was shown; in any other mode the result is
                    // false.
                    true
                }else{
                    false
                }
            }
        }
    }
}
