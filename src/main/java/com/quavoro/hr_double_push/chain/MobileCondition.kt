/*
 * A push-chain step that stops on mobile data unless the mobileEnable preference allows it, and
 * then requires some network connection. On failure it shows a dialog or a toast, sets the chain's
 * index to 0 and returns without proceeding. On success it calls proceed.
 */
package com.quavoro.hr_double_push.chain

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr_double_push.chain.base.BelleRio
import com.quavoro.hr_double_push.chain.base.PushCondition
import com.quavoro.hr_double_push.manager.PreferenceManager
import com.quavoro.hr_double_push.util.NetworkUtils
import com.quavoro.ktutils.core.showToast

/**
 * 移动网络，当前是否WiFi环境
 * */
class MobileCondition(val activity: Activity) : PushCondition {


    override fun handle(chain: BelleRio) {
        // 判断权限
        if (!PreferenceManager.preferenceData.mobileEnable) {
            val connectivityManager = activity.getSystemService(ConnectivityManager::class.java)
            // A missing ConnectivityManager, no active network and no capabilities all yield null,
            // and null counts as not WiFi.
            val networkCapabilities = connectivityManager?.run {
                getNetworkCapabilities(activeNetwork)
            }

            val isWifi =
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false


            if (!isWifi) {
                TipsCommonDialog(activity).apply {
                    setTitleText("提示")
                    setMessage("当前非wifi环境，请开启移动网络推流权限，或切换至wifi环境")
                    setCancelButton()
                    setPrimaryButton("前往开启") {
                        // 到开关界面
                    }
                    show()
                }
                chain.index = 0
                return
            }

        }

        // This check also runs when mobile pushing is enabled, so having no connection still stops
        // the chain.
        if (!NetworkUtils.isConnected(activity)) {
            activity.showToast("当前无网络连接")
            // 重新处理网络条件
            chain.index = 0
            return
        }else{
            chain.proceed()
        }


    }


}
