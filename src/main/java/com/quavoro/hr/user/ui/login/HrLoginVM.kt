/*
 * Holds the login screen state and performs password login. The account call returns a token,
 * which is saved before a nested request fetches the user info, registers the login and publishes
 * the result through userInfo. Each request reports progress and shows its errors as toasts.
 */
package com.quavoro.hr.user.ui.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.hr.user.api.api
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.ktutils.core.launchCatchLazy
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

class HrLoginVM : BaseViewModel() {

    /**
     * 倒计时秒数
     */
    var countdownSeconds = 60

    /**
     * 倒计时job
     */
    var job: Job? = null

    /**
     * 当前输入的手机号
     */
    var phone: String = ""

    val verifyCodeResult = MutableLiveData<String?>()

    private val userInfoData = MutableLiveData<HrLoginUserInfoModel>()
    val userInfo: LiveData<HrLoginUserInfoModel>
        get() = userInfoData

    /**
     * 账号密码登录
     */
    fun accountLogin(account: String, pwd: String) {
        val loginLazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            // The password is encoded with EncryptUtils before sending, and the login type is
            // passed as account.
            val token = api.loginWithPassword(account, EncryptUtils.encodeCodePoints(pwd), "account").data
                ?: return@launchCatchLazy
            HrUserManager.saveToken(token.token)
            val userInfoLazy = viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                // A null payload here skips notifyLogin and leaves userInfo unpublished.
                val result = api.getUserInfo().data ?: return@launchCatchLazy
                HrUserManager.notifyLogin(result)
                // A staff status of 0 gives five total steps, and any other status gives four.
                HrUserManager.userInfo.totalStep = if (result.staffStatus == 0) 5 else 4
                userInfoData.value = result
            }
            onProgress(userInfoLazy)
            userInfoLazy.onError.add {
                showErrorToast(it)
            }
            userInfoLazy.start()
        }
        onProgress(loginLazy)
        loginLazy.onError.add {
            showErrorToast(it)
        }
        loginLazy.start()
    }
}
