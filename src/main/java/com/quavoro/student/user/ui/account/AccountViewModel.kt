/*
 * Binds the chosen account through the login API. For "tel" accounts it then signs the user out
 * and reopens the login screen; for all others it fetches guide data. If bindAccount throws,
 * neither branch runs.
 */
package com.quavoro.student.user.ui.account

import com.quavoro.ktutils.KtUtilCode

import com.quavoro.ktutils.application
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.model.AccountInfo
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.login.LoginViewModel
import com.quavoro.student.user.user.StudentUserManager

class AccountViewModel:LoginViewModel() {

    suspend fun chooseBind(info: AccountInfo){
        loginApi.bindAccount(info)
        when(info.stype){
            "tel"->{
                StudentUserManager.signOut()
                showToast("绑定成功，请使用验证码重新登录")
                LoginActivity.start(KtUtilCode.application)
            }
            else -> {
                getGuideData()
            }
        }
    }
}
