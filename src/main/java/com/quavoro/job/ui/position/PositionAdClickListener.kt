/*
 * Handles a click in one of two ways chosen by the type given at construction. Both payloads are
 * held as Any and cast only inside onClick, so a mismatched pair fails with a ClassCastException
 * when clicked, not when built.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.databinding.JobViewPositionAdContainerBinding
import com.quavoro.job.model.DeliverOptionResponse
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class PositionAdClickListener : View.OnClickListener {

    private val firstValue : Any
    private val secondValue : Any
    private val type : Int

    constructor(type : Int, firstValue: Any, secondValue : Any){
        this.type = type
        this.firstValue = firstValue
        this.secondValue = secondValue
    }

    override fun onClick(v: View) {
        val secondValue = secondValue
        val firstValue  = firstValue
        when(this.type){
            // Type 0 expects the ad container binding and its AdBean: it hides the container and
            // records a close event for that ad.
            0->{
                (firstValue as JobViewPositionAdContainerBinding).rootLayout.visibility  = View.GONE
                DAHelper.addAdEvent(AdvertisementEntity.fromAdBean(secondValue as AdBean),
                    "Po_details",
                    "close")
            }else ->{
                // Every other type expects the activity and a DeliverOptionResponse; without a
                // registered AppService the call is skipped.
                ServiceManager.get(AppService::class)?.startResumeDetailWithDelivery(firstValue as PositionInfoActivity,
                    null,
                    (secondValue as DeliverOptionResponse).language())
            }
        }
    }
}
