/*
 * Holds the blocked-company list for this screen and keeps it in step with the server. The list
 * loads once when the view model is built. Each single unblock sends the request, shows a toast,
 * then reloads the whole list, so observers of blockedCompanies always get the server's current
 * state.
 */
package com.quavoro.setting.ui.shieldcompany

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.setting.ui.shieldcompany.data.apis
import com.quavoro.setting.ui.shieldcompany.data.entities.BlockedCompanyInfo
import com.quavoro.setting.ui.shieldcompany.data.entities.ListBodyRequest
import kotlinx.coroutines.launch

internal class ShieldCompanyViewModel : BaseViewModel() {

    /**
     * Null when the response, its data or its list is null, so observers must handle null as well
     * as an empty list.
     */
    val blockedCompanies = MutableLiveData<List<BlockedCompanyInfo.Company>?>()

    init {
        getBlockedCompanies()
    }

    fun getBlockedCompanies() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            blockedCompanies.value = apis.fetchBlockedCompanies()?.data?.list
        }
    }

    fun requestCancelBlockCompany(companyId: String) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // If this call throws, the toast and reload below never run and the list stays as it
            // was.
            apis.dismissBlockedCompanies(ListBodyRequest(listOf(companyId)))
            showToast("操作成功")
            // Reloading, rather than dropping the item locally, keeps the list matching what the
            // server now holds.
            getBlockedCompanies()
        }
    }
}
