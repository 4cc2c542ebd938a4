package com.quavoro.job.ui.position

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.baselibrary.router.openApplyLink
import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/**
 * id chooses the action, and any id other than 0–3 handles the deliver or appointment button.
 */
class PositionInfoClickHandler(private val it:PositionResponse,private val positionInfoActivity: PositionInfoActivity,private val id:Int):(View) -> Unit {
    override fun invoke(view: View) {
        when(id){
            0 ->{
                positionInfoActivity.viewModel.viewModelScope.launch {
                    createShareImage(it,positionInfoActivity.viewModel)
                }
            }
            1 ->{
                // Nothing happens when deliverUuid is null.
                it.deliverUuid?.let{
                    val viewModel = positionInfoActivity.viewModel
                    // The job is created lazily so that progress tracking and the error handler
                    // are attached before start3() runs it.
                    val lazyLoad = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                        viewModel.deliverBack(it)
                    }
                    viewModel.onProgress(lazyLoad)
                    lazyLoad.catchBlocks.add {
                        viewModel.deliverBackError(this)
                    }
                    lazyLoad.start3()
                }
            }
            2 ->{
                try {
                    // A geo URI with 0,0 and a q parameter asks a map app to search for the
                    // address.
                    val uri = Uri.parse("geo:0,0?q=${it.address}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    positionInfoActivity.startActivity(intent)
                } catch (e: Exception) {
                    positionInfoActivity.showToast("o(>\ufe4f<)o没有可选择的地图APP")
                }
                // The event is logged whether or not a map app opened.
                positionInfoActivity.daPage.addEvent("Po_details", "sxs_1000173", positionInfoActivity.positionId, positionInfoActivity.daFrom)
            }
            3 ->{
                Router.with(positionInfoActivity).openApplyLink(it.applyLink).forward()
            }
            else ->{
                // An appointed position first asks for confirmation, and any other position goes
                // straight to the normal delivery flow.
                if (it.appointmentInfo.isAppointed()) {
                    val cancelDialog = TipsCommonDialog(positionInfoActivity)
                    cancelDialog.setTitleText("取消预约")
                    cancelDialog.setMessage("取消后将不再为你投递该职位")
                    cancelDialog.setCancelButton("保留")
                    cancelDialog.setSecondaryButton("取消预约"){ buttonView ->
                        PositionInfoClickHandler(it, positionInfoActivity, 1).invoke(buttonView)
                    }
                    cancelDialog.show()
                } else {
                    positionInfoActivity.handleDeliverClick(it)
                }
            }
        }
    }
}
