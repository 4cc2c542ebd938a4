/*
 * Drives a verification-code screen: it requests SMS or email codes, checks them, logs in or binds
 * accounts through loginApi, and publishes each outcome through LiveData fields. Each network
 * action is built as a task, gets error-tip and progress handlers attached, and only then is
 * started. A successful send saves the send time and restarts one shared countdown job, which
 * posts ticks and then End into countDownState. sceneType is set when a mobile code is requested
 * and is reused by the later check and login calls, so that request should come first.
 */
package com.quavoro.student.user.ui.verify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.AccountInfo
import com.quavoro.student.user.model.EmailBind
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user.utils.getSessionToken
import com.quavoro.student.user.utils.resetVerifyCodeTime
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.student.user_export.GuideDataResponse
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class VerifyCodeViewModel : BaseViewModel() {

    /**
     * Null until the first countdown starts; after that it holds either the seconds left or End.
     */
    val countDownState = MutableLiveData<CountDownState?>(null)
    val verifyCodeLiveData = MutableLiveData<String>()
    val guideLiveData = MutableLiveData<GuideDataResponse>()
    val mobileLiveData = MutableLiveData<String?>()
    val mergeLiveData = MutableLiveData<List<AccountInfo?>>()

    /**
     * Only one countdown runs at a time, because countDown cancels this job before it replaces it.
     */
    private var countDownJob: Job? = null

    /**
     * 1 for a retention scene, else 0. It is sent with the code request, the mobile code check and
     * the login.
     */
    private var sceneType = 0

    /**
     * Called after a successful bind or login. A null payload posts nothing. Otherwise a complete
     * guide triggers auto-login, and an incomplete one stores the session token as the device id.
     * The response is posted in both cases.
     */
    suspend fun getGuideData() {
        val guideDataResponse = loginApi.getGuideData().data
        if (guideDataResponse != null) {
            if (guideDataResponse.isComplete) {
                StudentUserManager.autoLogin()
            } else {
                DAHelper.deviceId = getSessionToken()
            }
            guideLiveData.postValue(guideDataResponse)
        }
    }

    /**
     * 发送验证码(手机号类型)
     *
     * @param type 0:登录 3、4:绑定 5:解绑 6：编辑简历 其他:pwd
     */
    fun getVerifyCode(
        areaCode: String, type: Int, mobile: String, sessionKey: String?, randStr: String,
        ticket: String, isRetentionScene: Boolean
    ) {
        val timestamp = EncryptUtils.currentDateTime()
        // Stored on the instance so that checkVerifyCodeMobile and login send the same scene value
        // later.
        this.sceneType = if (isRetentionScene) 1 else 0
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // For example, type 4 maps to "bind", and any unlisted type such as 2 falls back to
            // "pwd".
            val codeType = when (type) {
                0 -> "login"
                3, 4 -> "bind"
                5 -> "unbind"
                6 -> "mod_resume"
                else -> "pwd"
            }
            // The response's msg field is taken as the code. It is saved with the send time before
            // the countdown begins.
            val code = loginApi.getVerifyCode(
                timestamp, areaCode, mobile, sessionKey, codeType, randStr, ticket, sceneType
            ).msg
            saveVerifyCodeTime("mobile", areaCode, mobile, code)
            countDown(
                0,
                when (areaCode) {
                    "+86" -> 60
                    else -> 180
                }, areaCode
            )
            verifyCodeLiveData.value = code
        }
        // The task is started only after the error-tip and progress handlers are attached to it.
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * A non-positive second picks a default: 300 for type 1; otherwise 60 for a null or "+86" area
     * code and 180 for any other. For example, countDown(0, 0, "+44") counts from 180.
     */
    fun countDown(type: Int, second: Int, areaCode: String?) {
        var seconds = second
        if (seconds <= 0) {
            seconds = when (type) {
                1 -> 300
                else -> {
                    when (areaCode) {
                        null, "+86" -> 60
                        else -> 180
                    }
                }
            }
        }
        countDownJob?.cancel()
        countDownJob = viewModelScope.launch {
            // Emits the seconds down to 1, one per second. For example, a start of 3 emits 3, 2,
            // 1, and End follows. The delays run on Dispatchers.IO, while collection stays in
            // viewModelScope.
            flow<Int> {
                var s = seconds
                while (s > 0) {
                    emit(s--)
                    delay(1000)
                }
            }.flowOn(Dispatchers.IO)
                .onCompletion {
                    // onCompletion also runs when the flow is cancelled, so End is posted when
                    // this job is replaced or the scope is cleared, not only after the last tick.
                    countDownState.value = CountDownState.End
                }
                .collect { value ->
                    countDownState.value = CountDownState.CountDown(value)
                }
        }
    }

    /**
     * 发送邮箱验证码
     *
     */
    fun getVerifyCode(email: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val code = loginApi.requestEmailVerifyCode(email, "pwd").msg
            saveVerifyCodeTime("email", null, email, code)
            // Email codes always count down from 300 seconds.
            countDown(1, 300, null)
            verifyCodeLiveData.value = code
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * 绑定手机号码
     * */
    fun bindMobile(mobile: String, areaCode: String, verifyCode: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            loginApi.bindPhoneAccount(mobile, areaCode, verifyCode)
            resetVerifyCodeTime("email")
            getGuideData()
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * 绑定账号，已有绑定账号时返回账号列表
     * @param accountType email：邮箱账号  其他：手机号
     * @param code  绑定手机号码：手机验证码
     * @param account 邮箱账号或手机号
     * */
    fun bindMobileMerge(accountType: String, areaCode: String, account: String, code: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val bindMobileMerge =
                loginApi.listBoundAccounts(account, areaCode, accountType)
            val bindMobileMergeList = bindMobileMerge.msg
            // Null or empty means no existing accounts were returned, so the bind goes ahead.
            // Otherwise the list is posted and nothing is bound.
            if (bindMobileMergeList.isNullOrEmpty()) {
                when (accountType) {
                    "email" -> {
                        // This branch sends no verification code.
                        loginApi.bindEmailTel(EmailBind(account, areaCode))
                    }

                    else -> {
                        loginApi.bindPhoneAccount(areaCode, account, code)
                    }
                }

                resetVerifyCodeTime("email")
                getGuideData()
            } else {
                mergeLiveData.value = bindMobileMergeList
            }
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * 验证验证码(手机号)
     * */
    fun checkVerifyCodeMobile(areaCode: String, mobile: String, code: String, rdid: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            loginApi.sendSmsVerifyCode(areaCode, mobile, code, rdid, sceneType)
            resetVerifyCodeTime("mobile")
            // The verified code goes on (VerifyResultHandler carries it to the next screen)
            mobileLiveData.value = code
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    //验证邮箱验证码
    fun checkVerifyCodeEmail(type: String, email: String, verifyCode: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            loginApi.verifyEmailCode(type, email, verifyCode)
            resetVerifyCodeTime("email")
            // Reuses mobileLiveData, so on this path observers receive the email address rather
            // than a code.
            mobileLiveData.value = email
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * 手机验证码登录
     * */
    fun login(areaCode: String, tel: String, code: String, rdid: String) {
        val task = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // Sends the sceneType set by the last mobile code request. The guide refresh
            // afterwards chooses between auto-login and the guide flow.
            loginApi.loginWithVerificationCode(areaCode, tel, code, rdid, "android", sceneType)
            resetVerifyCodeTime("mobile")
            getGuideData()
        }
        onErrorTips(task)
        onProgress(task)
        task.start()
    }

    /**
     * CountDown carries the seconds left, and End is a single shared object.
     */
    sealed class CountDownState {
        class CountDown(val seconds: Int) : CountDownState()
        data object End : CountDownState()
    }
}
