/*
 * Fetches one user's center data through questionApi in viewModelScope and posts the result or the
 * thrown error to LiveData; construction starts the first load.
 */
package com.quavoro.question.ui.center

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.UserCenterInfoModel
import kotlin.coroutines.EmptyCoroutineContext

class UserCenterVM(val userUuid: String) : BaseViewModel() {
    var pageIndex: Int = 0
    var pageCount: Int = 0

    /**
     * First holds the onlyRefresh flag the load was started with, second the response data, which
     * may be null.
     */
    val infoLiveData = MutableLiveData<Pair<Boolean, UserCenterInfoModel?>>()

    val errorLiveData = MutableLiveData<Throwable?>()

    val errorData: MutableLiveData<Throwable?> = errorLiveData

    fun loadUserCenterInfo(onlyRefresh: Boolean) {
        this.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            infoLiveData.postValue(Pair(onlyRefresh, questionApi.getUserCenterInfo(userUuid).data))
        }.apply {
            // The handler is added before start(), so a failed request is routed to errorLiveData.
            onError.add {
                errorLiveData.postValue(it)
            }
            start()
        }
    }

    init {
        loadUserCenterInfo(false)
    }
}
