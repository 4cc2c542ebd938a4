/*
 * Sends the join-company request and reports the outcome through two LiveData fields that
 * JoinCompanyActivity observes. Success goes to joinResult and API error code 20301 goes to
 * errorMessage; any other failure is shown as a toast.
 */
package com.quavoro.hr.user.ui.company

import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.NewCompanyModel
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.httplibrary.ApiException

class JoinCompanyVM : BaseViewModel() {
    val joinResult = MutableLiveData<NewCompanyModel?>()
    val errorMessage = MutableLiveData<String>()

    fun joinCompany(uuid: String? = null, licenseType: String? = null, licenseUrl: String? = null) {
        viewModelScope.launchCatch(
            onError = {
                when {
                    it is ApiException && it.code == 20301 -> {
                        errorMessage.value = it.message
                    }

                    else -> {
                        showToast(it.message)
                    }
                }
            },
            block = {
                val model = api.joinCompany(
                    mapOf(
                        "uuid" to uuid.orEmpty(),
                        "license_type" to licenseType.orEmpty(),
                        "license_url" to licenseUrl.orEmpty(),
                    )
                ).data ?: return@launchCatch
                HrUserManager.notifyLogin(api.getUserInfo().data!!)
                joinResult.value = model
            }
        )
    }
}
