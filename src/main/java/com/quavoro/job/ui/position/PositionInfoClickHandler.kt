/*
 * A View click callback whose behavior is chosen by id and which acts on the given
 * PositionResponse through the activity. Id 0 requests a share image, 1 calls deliverBack with the
 * response's deliverUuid, 2 opens a map app at the address, and 3 routes to applyLink. Any other
 * id either asks for confirmation before cancelling an appointment or hands the response to the
 * activity's deliver handler.
 */
package com.quavoro.job.ui.position

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.launch

class PositionInfoClickHandler(private val it:PositionResponse,private val positionInfoActivity: PositionInfoActivity,private val id:Int):(View) -> Unit {
    override fun invoke(view: View) {
        when(id){
            0 ->{
                positionInfoActivity.viewModel.createShareImage()
            }
            1 ->{
                // Nothing happens when deliverUuid is null.
                it.deliverUuid?.let{
                    // The view model's task shows progress and hands failures to deliverBackError.
                    positionInfoActivity.viewModel.deliverBack(it)
                }
            }
            2 ->{
                try {
                    // A geo URI with 0,0 and a q query searches for the address; encoding keeps
                    // spaces and non-ASCII characters inside the query.
                    val uri = Uri.parse("geo:0,0?q=${Uri.encode(it.address)}")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    positionInfoActivity.startActivity(intent)
                } catch (e: Exception) {
                    positionInfoActivity.showToast("o(>\ufe4f<)o没有可选择的地图APP")
                }
                positionInfoActivity.daPage.addEvent("Po_details", "sxs_1000173", positionInfoActivity.positionId, positionInfoActivity.daFrom)
            }
            3 ->{
                // A null applyLink is routed as an empty URL.
                Router.with(positionInfoActivity).url(it.applyLink ?: "").forward()
            }
            else ->{
                if (it.appointmentInfo?.isAppointed() == true) {
                    val cancelDialog = TipsCommonDialog(positionInfoActivity)
                    cancelDialog.setTitleText("取消预约")
                    cancelDialog.setMessage("取消后将不再为你投递该职位")
                    cancelDialog.setCancelButton("保留")
                    cancelDialog.setSecondaryButton("取消预约"){
                        // Confirming reuses the id 1 path with the same response, so the
                        // cancellation goes through deliverBack.
                        PositionInfoClickHandler(this.it, positionInfoActivity, 1).invoke(view)
                    }
                    cancelDialog.show()
                } else {
                    positionInfoActivity.handleDeliverClick(it)
                }
            }
        }
    }
}
