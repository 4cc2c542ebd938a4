/*
 * Routes clicks on the position page by an integer type: 0 follows an ad, 1 checks the job
 * intention before opening resume delivery, 2 forwards to a route string, and any other type logs
 * an event and opens the share dialog. The data payload is untyped and cast per branch, so each
 * caller must pair the type with the matching object.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.router.buildRouteCall
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobViewInternInfoContainerBinding
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class PositionClickHandler : (View) -> Unit {

    private val type : Int
    private val activity : PositionInfoActivity
    private val data : Any

    constructor(activity: PositionInfoActivity, data:Any,type:Int){
        this.type = type
        this.activity = activity
        this.data = data
    }

    /**
     * Shorthand for the delivery case, which fixes the type to 1.
     */
    constructor(response: DeliverOptionResponse,activity: PositionInfoActivity){
        this.type = 1
        this.activity = activity
        this.data = response
    }

    override fun invoke(view: View) {
        when(this.type){
            0 ->{
                val service = ServiceManager.get(AppService::class)
                // Without a registered AppService, neither the jump nor the tracking event
                // happens.
                if (service != null) {
                    val bean = data as AdBean
                    service.adJumpWithDefaults(activity, bean, "Po_details", null)
                    activity.daPage.addEvent("ads", "ads_1000038", bean.campaignUuid)
                }
            }
            1 ->{
                (data as DeliverOptionResponse).let{
                    // An incomplete intention sends the user to the expectation page instead of
                    // delivery.
                    if (!it.intentionCompleted) {
                        activity.showToast("请先完善求职意向")
                        Router.with(activity).host("user").path("expect").forward()
                    } else {
                        ServiceManager.get(AppService::class)?.startResumeDetailWithDelivery(activity,
                            null,
                            it.language)
                    }
                }
                // Logged after either branch, whether or not delivery was opened.
                activity.daPage.addEvent("", "sxs_1000428")
            }
            2 ->{
                (data as String).let{
                    Router.with(activity).buildRouteCall(it).forward()
                    activity.daPage.addEvent("Po_details", "sxs_1000547", activity.mPositionId)
                }
            }
            else ->{
                // The event carries the binding's current action text, which is read before the
                // share dialog opens.
                activity.daPage.addEvent("Po_details",
                    "sxs_1000359",
                    (data as JobViewInternInfoContainerBinding).actionText.text.toString())
                activity.showShareDialog()
            }
        }
    }
}
