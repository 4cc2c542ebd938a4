package com.quavoro.hr.user.ui.company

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
        // A response without data ends silently: no result, no error, and no user refresh.
        launchRequest(
            block = {
                val model = api.joinCompany(
                    mapOf(
                        "uuid" to uuid,
                        "license_type" to licenseType,
                        "license_url" to licenseUrl,
                    )
                ).data ?: return@launchRequest
                HrUserManager.notifyLogin(api.getUserInfo().data!!)
                joinResult.value = model
            },
            onError = {
                when {
                    // Only code 20301 shows its message in a blocking dialog; every other failure
                    // is a toast.
                    it is ApiException && it.code == 20301 -> {
                        errorMessage.value = it.message
                    }

                    else -> {
                        showToast(it.message)
                    }
                }
            }
        )
    }
}
