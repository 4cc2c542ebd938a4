/*
 * Opens a point in an external map app, with caseIndex choosing which one. Each branch builds an
 * ACTION_VIEW intent from latitude, longitude and poiName, starts it from helper.context, and
 * turns any failure into a toast instead of a crash. The Amap and Google intents are pinned to a
 * package with setPackage, while the Baidu and Petal intents leave the system to resolve their URI
 * scheme.
 */
package com.quavoro.job.ui.position.dialog

import android.content.Intent
import android.net.Uri
import android.view.View
import com.quavoro.ktutils.core.showToast

// caseIndex picks the map app: 0 = Amap, 1 = Baidu, 2 = Petal, else Google
class MapAppLauncher(
    val helper: MapChooseDialogHelper,
    val latitude: Double,
    val longitude: Double,
    val poiName: String,
    val caseIndex: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                (p1 as View)
                // The argument must be a View, or the cast throws ClassCastException; the same
                // holds in every branch.
                val ctx = helper.context
                // runCatching catches what startActivity throws when no installed app handles the
                // intent, such as ActivityNotFoundException.
                kotlin.runCatching {
                    ctx.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            setPackage("com.autonavi.minimap")
                            addCategory(Intent.CATEGORY_DEFAULT)
                            data = Uri.parse(
                                "androidamap://viewMap?sourceApplication=sampleapp" +
                                        "&poiname=$poiName&lat=$latitude&lon=$longitude&dev=0"
                            )
                        }
                    )
                }.onFailure {
                    ctx.showToast("打开 高德地图 失败~")
                }
            }

            1 -> {
                (p1 as View)
                val ctx = helper.context
                kotlin.runCatching {
                    ctx.startActivity(
                        Intent(Intent.ACTION_VIEW).apply {
                            setData(
                                Uri.parse(
                                    "baidumap://map/marker?location=$latitude,$longitude" +
                                            "&title=${poiName}" +
                                            "&traffic=on&src=${ctx.packageName}&coord_type=gcj02"
                                )
                            )
                        }
                    )
                }.onFailure {
                    ctx.showToast("打开 百度地图 失败~")
                }
            }

            2 -> {
                (p1 as View)
                val ctx = helper.context
                kotlin.runCatching {
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("petalmaps://poidetail?marker=$latitude,$longitude&name=$poiName")
                        )
                    )
                }.onFailure {
                    ctx.showToast("打开 Petal 地图 失败~")
                }
            }

            else -> {
                (p1 as View)
                val ctx = helper.context
                kotlin.runCatching {
                    // The geo URI gives 0,0 as its location and puts the point in the q query, so
                    // latitude 39.9, longitude 116.4 and poiName Park become
                    // geo:0,0?q=39.9,116.4(Park).
                    ctx.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("geo:0,0?q=$latitude,$longitude($poiName)")
                        ).apply {
                            // Pinning the package means only Google Maps can take the intent; if
                            // it is absent, startActivity fails and the toast is shown.
                            setPackage("com.google.android.apps.maps")
                        }
                    )
                }.onFailure {
                    ctx.showToast("打开 Google地图 失败~")
                }
            }
        }
    }
}
