/*
 * Runs an HR verification-code login screen. getVerifyCode asks the server to send an SMS or voice
 * code, then starts the per-second countdown. login trades the code for a token, saves it, and
 * then fetches the user profile in a nested coroutine. sendFlag carries the voice choice from the
 * send step to the login step, so getVerifyCode is expected to run first. Results reach the UI
 * through LiveData: errorMessage for token failures, userInfo on success, and three
 * SingleLiveEvents for the timer.
 */
package com.quavoro.hr.user.ui.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.model.entity.HrLoginEntity
import com.quavoro.hr.user.model.entity.SendMsgEntity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user_export.StudentUserManagerService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class HrVerifyCodeVM : BaseViewModel() {
    /**
     * Whether the last code was requested by voice; it stays false if login runs without a prior
     * send.
     */
    private var sendFlag = false
    /**
     * Handle to the running countdown, kept so that a new countdown can cancel it.
     */
    private var countDownJob: Job? = null

    val errorMessage = MutableLiveData<String>()
    val userInfo = MutableLiveData<HrLoginUserInfoModel>()

    val countDownStarted = SingleLiveEvent<Int>()
    val countDownValue = SingleLiveEvent<Int>()
    val countDownFinished = SingleLiveEvent<Int>()

    fun getVerifyCode(tel: String, areaCode: String, randStr: String, isVoice: Boolean, ticket: String) {
        sendFlag = isVoice
        // Created lazily so the error handler is attached before start() runs the block.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val body = SendMsgEntity(
                tel, areaCode, randStr = randStr,
                ticket = ticket, isVoice = isVoice
            )
            api.sendSms(body)
            showToast("验证码已发送")
            // 60-second countdown, one tick per second
            countDown(60)
        }.apply {
            // A send failure only shows a toast, and no countdown starts, because countDown comes
            // after sendSms.
            onError.add { showErrorToast(it) }
            start()
        }
    }

    /**
     * Counts [seconds] down to 1, one tick per second (countDownValue), between countDownStarted and
     * countDownFinished. The end is signalled by countDownFinished, which also fires when a resend
     * cancels this flow; a resend replaces any running timer so two countdowns never feed the same events.
     */
    fun countDown(seconds: Int) {
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // Only the emitting loop runs on Dispatchers.IO; onStart, onCompletion and collect set
            // the events in viewModelScope's context.
            flow {
                // With 60 it emits 60, 59, … 1; with zero or less it emits nothing, but started
                // and finished still fire.
                for (i in seconds downTo 1) {
                    emit(i)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onStart { countDownStarted.value = 1 }
                .onCompletion { countDownFinished.value = 1 }
                .collect { countDownValue.value = it }
        }
    }

    fun login(tel: String, areaCode: String, code: String) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val body = HrLoginEntity(tel, areaCode,  isVoice = sendFlag,code = code)
            // A null data ends login silently, with no token saved and no error message set.
            val token = api.loginWithEntity(body).data ?: return@launchCatchLazy
            HrUserManager.saveToken(token.token)
            // The profile fetch is a separate coroutine whose errors become toasts, not
            // errorMessage.
            viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                val infoModel = api.getUserInfo().data ?: return@launchCatchLazy
                HrUserManager.notifyLogin(infoModel)
                // totalStep is 5 when staffStatus is 0, and 4 for any other value.
                HrUserManager.userInfo.totalStep=if(infoModel.staffStatus==0) 5 else 4

                val service = StudentUserManagerService.getService()
                if (service?.isLogin == true) launchCatch { service.signOut() }
                // Set only after the token is saved and notifyLogin has run.
                userInfo.value = infoModel
            }.apply {
                onError.add { showErrorToast(it) }
                start()
            }
        }.apply {
            // Token-request failures go to errorMessage rather than a toast.
            onError.add { errorMessage.value = it.message }
            start()
        }
    }
}
