/*
 * Holds the message notification state for the settings screen and keeps it in step with the
 * server through settingServers. loadMsgNotifyState fills msgNotifyState from the server.
 * setMsgNotifyState sends one change, then patches the loaded model so observers see it without a
 * reload. A failure in either call is shown as an error toast.
 */
package com.quavoro.setting.ui.msgnotify

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.MsgNotifyRequest
import com.quavoro.setting.model.NotifyStateModel

class MsgNotifySettingVM : BaseViewModel() {
    val msgNotifyState = MutableLiveData<NotifyStateModel>()

    fun loadMsgNotifyState() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            msgNotifyState.value = settingServers.getMessageNotifyState().data
        }
    }

    fun isNotificationEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    fun setMsgNotifyState(opt: String, state: Boolean) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            settingServers.setMessageNotify(MsgNotifyRequest(opt, state))
            // Nothing to update locally until the state has been loaded
            val model = msgNotifyState.value ?: return@launchCatch
            // opt picks the field to change: "qa" with true yields a copy with qa = true. An
            // unrecognised opt reassigns the same model, which still notifies observers.
            msgNotifyState.value = when (opt) {
                "qa" -> model.copy(qa = state)
                "tree_hole" -> model.copy(treeHole = state)
                "tv_newspaper" -> model.copy(tvNewspaper = state)
                "today_opportunity" -> model.copy(todayOpportunity = state)
                else -> model
            }
        }
    }

}
