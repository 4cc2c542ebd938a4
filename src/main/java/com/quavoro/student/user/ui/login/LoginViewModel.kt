/*
 * Drives student login by password, SSO or flash login, and requests login verification codes.
 * Each login path calls loginApi and then passes the result to onLoginResult. That method either
 * posts a phone-binding code to loginResult or moves on to getGuideData. In getGuideData, complete
 * guide data triggers StudentUserManager.autoLogin; otherwise DAHelper.deviceId is set from the
 * session token. The UI observes the three LiveData fields, which are posted from coroutines in
 * viewModelScope.
 */
package com.quavoro.student.user.ui.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.matches
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.LoginModel
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user.utils.getSessionToken
import com.quavoro.student.user.utils.saveVerifyCodeTime
import com.quavoro.student.user_export.GuideDataResponse

open class LoginViewModel : BaseViewModel() {
    /**
     * Holds the account string and a code: 3 for a known user with no bound phone, 4 when isNewu
     * is true.
     */
    val loginResult = MutableLiveData<Pair<String, Int>>()
    val guideData = MutableLiveData<GuideDataResponse?>()
    val verifyCode = MutableLiveData<String?>()
    suspend fun getGuideData() {
        // A null data body ends the call without posting anything to guideData.
        val data = loginApi.getGuideData().data ?: return
        if (data.isComplete) {
            StudentUserManager.autoLogin()
            showToast("登录成功")
        } else {
            DAHelper.deviceId = getSessionToken()
        }
        guideData.postValue(data)
    }

    suspend fun onLoginResult(model: LoginModel?, account: String) {
        DAHelper.deviceId = getSessionToken()
        // A null model skips the binding check and goes straight to guide data, and so does an
        // isBindTel of null.
        if (model != null && model.isBindTel == false) {
            if (model.isNewu == true) {
                loginResult.postValue(Pair(account, 4))
            } else {
                loginResult.postValue(Pair(account, 3))
            }
            return
        }
        getGuideData()
    }

    fun getVerifyCode(
        countryCode: String?,
        phone: String?,
        token: String?,
        channel: String?,
        sign: String?
    ) {
        viewModelScope.launchCatch {
            val data = loginApi.getVerifyCode(
                countryCode.orEmpty(),
                phone.orEmpty(),
                token.orEmpty(),
                null,
                "login",
                channel.orEmpty(),
                sign.orEmpty(), null
            ).msg
            // Records the send under "mobile" with the phone, the token and the returned message.
            saveVerifyCodeTime("mobile", phone, token.orEmpty(), data)
            verifyCode.postValue(data)
        }
    }

    fun login(account: String, password: String?) {
        viewModelScope.launchCatch(onError = { e -> showErrorToast(e) }) {
            val encoderPwd = EncryptUtils.encodeCodePoints(password)
            val model = loginApi.loginWithPassword(
                account,
                encoderPwd,
                "",
                "android",
                "user",
                1.toByte().toInt()
            ).msg
            // Account type: email address or phone number
            onLoginResult(
                model, if (account.matches(
                        "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$"
                    )
                ) "email" else "tel"
            )
        }
    }

    fun loginBySso(token: String?, tel: String, password: String?) {
        viewModelScope.launchCatch(onError = { e -> showErrorToast(e) }) {
            val model = loginApi.loginWithSso(
                tel, "", token.orEmpty(), password.orEmpty(), "android", "user", 1.toByte().toInt()
            ).msg
            // The phone number is passed as the account, so it is what reaches loginResult.
            onLoginResult(model, tel)
        }
    }

    fun loginByFlashLogin(token: String?) {
        viewModelScope.launchCatch(onError = { e -> showErrorToast(e) }) {
            loginApi.flashLogin(token.orEmpty(), "")
            // The flashLogin response is not read; a null model always leads to getGuideData.
            onLoginResult(null, "")
        }
    }
}
