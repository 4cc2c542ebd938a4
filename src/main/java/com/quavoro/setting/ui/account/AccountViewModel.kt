/*
 * Runs the account-settings network calls: loading the settings, binding and unbinding social
 * accounts, and requesting an unbind verification code. Each public call builds a lazy coroutine,
 * attaches error-tip and progress handling, and only then starts it. A successful bind or unbind
 * calls loadAccountSetting again, so accountSetting shows the change.
 */
package com.quavoro.setting.ui.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.setting.api.settingServers
import com.quavoro.setting.model.AccountSettingModel
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.student.user_export.StudentAuthService
import kotlin.coroutines.EmptyCoroutineContext

class AccountViewModel : BaseViewModel() {
    val accountSetting = MutableLiveData<AccountSettingModel?>()
    /**
     * Kept private and exposed read-only through verifyCode, so only this class publishes code
     * results.
     */
    private val verifyCodeData = MutableLiveData<Any?>()

    val verifyCode: LiveData<Any?>
        get() = verifyCodeData

    fun loadAccountSetting() {
        // Created lazily so that the error-tip and progress hooks are attached before start() lets
        // the job run.
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            accountSetting.value = settingServers.getAccountSetting().msg
        }
        onErrorTips(lazy)
        onProgress(lazy)
        lazy.start()
    }


    fun unbindSocialAccount(type: String, openId: String?) {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // A null openId is sent as an empty string.
            settingServers.unbindAccount(type, openId.orEmpty())
            showToast("解绑成功")
            // This runs only after the unbind call returns, so a failed unbind skips both the
            // toast and the reload.
            loadAccountSetting()
        }
        onErrorTips(lazy)
        onProgress(lazy)
        lazy.start()
    }


    fun bindSocialAccount(type: String, openId: String, code: String) {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            runBindSocialAccount(type, openId, code)
        }
        onErrorTips(lazy)
        onProgress(lazy)
        lazy.start()
    }

    private suspend fun runBindSocialAccount(type: String, openId: String, code: String) {
        settingServers.bindAccount(type, openId, code)
        showToast("绑定成功")
        loadAccountSetting()
    }

    /**
     * Sends the code for unbinding [platform] to the account's phone once the captcha passed
     * ([randStr], [ticket]); the code's request id comes out through verifyCode.
     */
    fun getVerifyCode(areaCode: String, mobile: String, platform: String, randStr: String, ticket: String) {
        val lazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            runGetVerifyCode(EncryptUtils.currentDateTime(), areaCode, mobile, platform, randStr, ticket)
        }
        onErrorTips(lazy)
        onProgress(lazy)
        lazy.start()
    }

    private suspend fun runGetVerifyCode(
        stateCode: String,
        phone: String,
        configId: String,
        token: String,
        gt: String,
        risk_score: String
    ) {
        // If getService() returns null, or the call yields null, nothing is saved and verifyCode
        // keeps its previous value.
        StudentAuthService.getService()?.getVerifyCode(
            stateCode,
            phone,
            configId,
            token,
            "unbind",
            gt,
            risk_score,
            null
        )?.let {
            // Passes the result to saveVerifyCodeTime under the "mobile" type before publishing it
            // to verifyCode observers.
            saveVerifyCodeTime("mobile", phone, configId, it)
            verifyCodeData.value = it
        }
    }

}
