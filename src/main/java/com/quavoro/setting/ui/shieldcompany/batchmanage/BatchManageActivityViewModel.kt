/*
 * Sends one batch unblock request for the given company IDs. It then publishes the server's
 * response through result, which the screen can observe to learn the request finished.
 */
package com.quavoro.setting.ui.shieldcompany.batchmanage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.setting.ui.shieldcompany.data.apis
import com.quavoro.setting.ui.shieldcompany.data.entities.ListBodyRequest

internal class BatchManageActivityViewModel : BaseViewModel() {

    /**
     * Set only after the request returns without throwing, so a failed request leaves it
     * unchanged.
     */
    val result = MutableLiveData<Any>()

    fun requestCancelBlockCompany(companies: ArrayList<String>) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val result = apis.dismissBlockedCompanies(ListBodyRequest(companies))
            // Qualified with the class name because the local val result shadows this field.
            this@BatchManageActivityViewModel.result.value = result
        }
    }
}
