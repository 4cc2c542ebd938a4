/*
 * Loads the privacy settings once, when the view model is created, and sends changes to the
 * personalised-ad switch to the server. logoutResult is only written by the sign-out action.
 */
package com.quavoro.setting.ui.privacy

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.PrivacyResponse

class PrivacySetViewModel : BaseViewModel() {
    val privacyLiveData = MutableLiveData<PrivacyResponse>()
    val logoutResult = MutableLiveData<Boolean>()

    init {
        // A failed fetch shows a toast and leaves privacyLiveData without a value.
        viewModelScope.launchCatch(onError = { t ->
            showErrorToast(t)
        }) {
            privacyLiveData.value = settingServers.getPrivacy().data
        }
    }

    fun individuationAD(switch: Boolean) {
        viewModelScope.launchCatch(onError = { t ->
            showErrorToast(t)
        }) {
            // The result is discarded, so privacyLiveData still holds the response loaded at
            // creation.
            settingServers.switchPrivacy(1, switch)
        }
    }
}
