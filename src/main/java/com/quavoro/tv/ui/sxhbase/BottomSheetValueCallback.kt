/*
 * Takes two Boolean arguments for the company held by a BottomSheetActivity's companyInfoVM. When
 * the first is true, it routes to that company's detail page and records an event. Otherwise it
 * reloads the company panel and passes the second value on. Nothing runs unless the view model
 * holds a CompanyInfoModel with a uuid.
 */
package com.quavoro.tv.ui.sxhbase

// Case 13 of the merged callback AlumniFragmentCallback (its else branch), split out of it in place.

import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.model.CompanyInfoModel
import com.xiaojinzi.component.impl.Router

class BottomSheetValueCallback(
    val target: Any,
    val caseId: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        // There is only an else branch, so every caseId takes the same path.
        when (caseId) {
            else -> {
                // A null or non-Boolean argument makes either cast throw.
                val expanded = p1 as Boolean
                val fromHalfScreen = p2 as Boolean
                (target as BottomSheetActivity).run {
                    (companyInfoVM.companyInfo.value as? CompanyInfoModel)?.uuid?.let { companyId ->
                        when (expanded) {
                            true -> {
                                Router.with(this)
                                    .host("job")
                                    .path("company/details")
                                    .putString("id", companyId)
                                    .forward()
                                // 事件埋点（公司详情）
                                DAHelper.addEvent("sxs_com", "com_ist", "hall_1000017", companyId)
                            }
                            false -> {
                                // this.companyId is the activity's own property; the lambda's
                                // companyId is the company uuid.
                                loadCompanyInfo(this.companyId.toString(), companyId, fromHalfScreen)
                            }
                        }
                    }
                }
            }
        }
    }
}
