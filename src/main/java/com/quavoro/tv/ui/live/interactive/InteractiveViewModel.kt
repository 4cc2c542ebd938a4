package com.quavoro.tv.ui.live.interactive

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.TRTCSigModel
import com.quavoro.tv.model.post.PostInterruptModel
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.quavoro.tv.ui.live.interactive.autoTimeoutCountdown as collectTimeoutCountdown
import com.quavoro.tv.ui.live.interactive.startTiming as collectTiming

class InteractiveViewModel : BaseViewModel() {
    var timingJob: Job? = null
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
                actId = id,
                state = 1,
                uid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid.orEmpty()
            )
            viewModelScope.launchCatch(onError = {
                showErrorToast(it)
                loading.value = false
            }) {
                tvServers.replyVideoCall(model)?.data?.let { loading.value = it }
            }
        } else {
            val model = PostOperateInteractionModel(
                actId = id,
                state = 2,
                uid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid.orEmpty()
            )
            viewModelScope.launchCatch(onError = { refusalError(it) }) {
                refuseInteraction(model)
            }
        }
    }

    /**
     * The call's running time (StartTiming), from the first video frame sent; the fragment stops it.
     */
    fun startTiming() {
        timingJob?.cancel()
        timingJob = viewModelScope.launch { collectTiming() }
    }

    /**
     * The 60 s the call has to connect (AutoTimeoutCountdown); a new start replaces the running one.
     */
    fun autoTimeoutCountdown(id: Long) {
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch { collectTimeoutCountdown(id) }
    }

    /**
     * The RTC room's signature for the talk [id] (FetchUserSig) into trtcSigData.
     */
    fun getUserSig(id: Long) {
        viewModelScope.launchCatch(onError = { getUserSigError(it) }) {
            fetchUserSig(id)
        }
    }

    /**
     * Hanging up tells the server the call of the talk [id] stopped (StopInterrupt); the request outlives the call's
     * page, as HandleTimedOut's does.
     */
    fun interrupt(id: Long) {
        val model = PostInterruptModel(ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid.orEmpty())
        processLifecycleScope.launchCatch(onError = { interruptError(it) }) {
            stopInterrupt(id, model)
        }
    }
}
