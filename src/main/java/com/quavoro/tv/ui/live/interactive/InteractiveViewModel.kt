package com.quavoro.tv.ui.live.interactive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.TRTCSigModel
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Job

class InteractiveViewModel : BaseViewModel() {
    private var timingJob: Job? = null
    private var countdownJob: Job? = null
    val trtcSigData = MutableLiveData<TRTCSigModel>()
    val timingText = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val timedOut = MutableLiveData(false)

    override fun onCleared() {
        timingJob?.cancel()
        timingJob = null
        countdownJob?.cancel()
        countdownJob = null
    }

    fun accept(id: Long, b: Boolean) {
        countdownJob?.cancel()
        countdownJob = null
        if (b) {
            val model = PostOperateInteractionModel(
                id = id,
                state = 1,
                userId = ServiceManager.get(StudentUserManagerService::class)?.userInfo?.uuid.orEmpty()
            )
            viewModelScope.launchCatch(onError = {
                showErrorToast(it)
                loading.value = false
            }) {
                tvServers.operateInteraction(model).data?.let { loading.value = it }
            }
        } else {
            loading.value = true
        }
    }
}
