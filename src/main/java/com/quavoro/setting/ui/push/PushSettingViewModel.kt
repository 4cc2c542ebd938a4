/*
 * Fetches push settings once, in init, and publishes the response's data through settingInfo,
 * which is the same LiveData object as the private field. updatePushSettingInfo sends a
 * PushSettingQuest and reports the outcome by toast. isNotificationEnabled asks the platform
 * whether this app's notifications are on. The companion reads one system property through a shell
 * command.
 */
package com.quavoro.setting.ui.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.PushSettingQuest
import com.quavoro.setting.model.PushSettingResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.coroutines.EmptyCoroutineContext

class PushSettingViewModel : BaseViewModel() {

    private val settingInfoData = MutableLiveData<PushSettingResponse?>()
    val settingInfo: MutableLiveData<PushSettingResponse?> = settingInfoData

    init {
        viewModelScope.launchCatch {
            settingInfoData.value = settingServers.getPushSetting().data
        }
    }


    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun updatePushSettingInfo(quest: PushSettingQuest) {
        // The job is lazy and is started only after the error handler is added below, so a failing
        // setPushSetting reaches showErrorToast and skips the success toast.
        val job = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            settingServers.setPushSetting(quest)
            showToast("设置成功")
        }
        job.onError.add { e -> showErrorToast(e) }
        job.start()
    }

    companion object {
        //获取 miui版本号
        fun getMiuiVersionCode(): String? {
            var line: String? = null
            var bufferedReader: BufferedReader? = null
            val version = null
            try {
                // Only the first line of getprop output is read; readLine gives null on empty
                // output, so the method returns null then as well as on an IOException.
                val p = Runtime.getRuntime().exec("getprop ro.miui.ui.version.code")
                bufferedReader = BufferedReader(InputStreamReader(p.inputStream), 1024)
                line = bufferedReader.readLine()
            } catch (ex: IOException) {
                return version
            } finally {
                try {
                    // A failure while closing is ignored so it cannot replace the value already
                    // read.
                    bufferedReader?.close()
                } catch (ex: IOException) {
                }
            }
            return line
        }
    }
}
