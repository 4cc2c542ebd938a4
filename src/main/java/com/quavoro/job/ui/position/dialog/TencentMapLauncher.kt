/*
 * Opens the stored coordinates in a Tencent map app through a qqmap URI built from latitude and
 * longitude, and shows a toast if the intent cannot be started.
 */
package com.quavoro.job.ui.position.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quavoro.ktutils.core.showToast

class TencentMapLauncher(
    dialog: MapChooseDialogHelper,
    latitude: Double,
    longitude: Double,
    poiName: String
): (Any?) -> Unit {

    val helper = dialog
    val latitude = latitude
    val longitude = longitude

    override fun invoke(p1: Any?) {
        // The argument must be a View, or the cast throws before anything is launched.
        p1 as View
        val ctx = helper.context
        // No package is set, so the system picks the app by the qqmap scheme.
        kotlin.runCatching {
            ctx.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    setData(
                        Uri.parse(
                            "qqmap://map/geocoder?coord=$latitude,$longitude" +
                                    "&referer=YOUR_TENCENT_MAP_KEY"
                        )
                    )
                }
            )
        }.onFailure {
            ctx.showToast("打开 腾讯地图 失败~")
        }
    }
}
