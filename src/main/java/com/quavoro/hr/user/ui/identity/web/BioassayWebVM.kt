/*
 * Fetches a fresh liveness token from an identity's name and ID number and publishes it through
 * tokenLiveData, which BioassayWebActivity observes.
 */
package com.quavoro.hr.user.ui.identity.web

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.BioassayToken
import com.quavoro.hr.user.model.entity.IdentityEntity
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class BioassayWebVM : BaseViewModel() {

    val tokenLiveData = MutableLiveData<BioassayToken>()

    fun getBioassayToken(identityEntity: IdentityEntity) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            tokenLiveData.value = api.getLifeToken(identityEntity.name, identityEntity.idCardNo).data
        }.also {
            // The job is built lazily and only started after onProgress and onErrorTips receive
            // it, so their hooks cover the whole request.
            onProgress(it)
            onErrorTips(it)
        }.start()
    }

}
