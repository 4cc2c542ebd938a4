/*
 * Runs one of two dialogs for a position, depending on type. Type 0 builds a bottom picker that
 * lists only the map apps found on the device, each wired to a launcher holding the position's
 * coordinates and address, and shows a toast instead when none is found. Any other type opens the
 * external delivery dialog for the position's email, sizes its window and records an event.
 */
package com.quavoro.job.ui.position

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.ViewGroup
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.dialog.DeliverExternalDialog
import com.quavoro.job.ui.position.dialog.MapAppLauncher
import com.quavoro.job.ui.position.dialog.TencentMapLauncher
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.isAppInstalled
import com.quavoro.ktutils.core.showToast

class PositionDialogAction : () -> Unit {

    private val response : PositionResponse
    private val activity : PositionInfoActivity
    private val type : Int

    constructor(activity: PositionInfoActivity,response: PositionResponse,type : Int){
        this.activity = activity
        this.response = response
        this.type = type
    }

    override fun invoke() {
        when(this.type){
            0 -> {
                val helper = activity.mMapChooseHelper
                val lat = response.lat
                // A missing address becomes an empty string, so every launcher receives a non-null
                // value.
                val address = response.address ?: ""
                val context = helper.context
                val dialog = BottomSinglePickerViewDialog(context)
                val lng = response.lng
                // Only the map apps installed on the device are offered
                var noMapApp = true
                if (context.isAppInstalled("com.autonavi.minimap")) {
                    // Each MapAppLauncher gets a distinct int from 0 to 3, while the app below
                    // uses TencentMapLauncher and takes no such int.
                    dialog.addOption("高德地图", MapAppLauncher(helper, lat, lng, address, 0))
                    noMapApp = false
                }
                if (context.isAppInstalled("com.baidu.BaiduMap")) {
                    dialog.addOption("百度地图", MapAppLauncher(helper, lat, lng, address, 1))
                    noMapApp = false
                }
                if (context.isAppInstalled("com.tencent.map")) {
                    dialog.addOption("腾讯地图", TencentMapLauncher(helper, lat, lng, address))
                    noMapApp = false
                }
                // This app is detected by whether any activity resolves its URI scheme, not by
                // package name.
                val uri = Uri.parse("petalmaps://poidetail")
                if (Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) != null) {
                    dialog.addOption("Petal 地图", MapAppLauncher(helper, lat, lng, address, 2))
                    noMapApp = false
                }
                if (context.isAppInstalled("com.google.android.apps.maps")) {
                    dialog.addOption("谷歌地图", MapAppLauncher(helper, lat, lng, address, 3))
                    noMapApp = false
                }
                if (noMapApp) {
                    context.showToast("请下载地图")
                } else {
                    dialog.showPicker()
                }
            }
            else -> {
                // The dialog's callback runs PositionInfoAction with code 12, and a null
                // deliverEmail is passed as an empty string.
                val dialog = DeliverExternalDialog(activity, response.deliverEmail ?: "", { PositionInfoAction(activity, 12).invoke() }).dialog
                dialog.show()
                // The window size is set after show(), giving a centered dialog 320dp wide and as
                // tall as its content; if the window is null, the default layout stays.
                dialog.window?.let {
                    it.setLayout(320.dpToPx(dialog.context), ViewGroup.LayoutParams.WRAP_CONTENT)
                    it.setGravity(Gravity.CENTER)
                }
                DAHelper.addEvent("wcxz", "Po_details", "sxs_1000544", activity.mPositionId)
            }
        }
    }
}
