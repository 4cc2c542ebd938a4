/*
 * Given randStr and ticket, this builds the verify-code request from the current time, the area
 * code and the trimmed mobile field, all read at call time. It runs the request in the view
 * model's scope. Progress and error-tip handling are attached to the job before start() is called.
 */
package com.quavoro.student.user.ui.login

import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.EncryptUtils
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class SendVerifyCodeAction(
    private val activity: LoginActivity
) : (String, String) -> Unit {
    
    override fun invoke(randStr: String, ticket: String) {
        val userViewModel = activity.getViewModel()
        userViewModel.viewModelScope.launchCatchLazy(
            EmptyCoroutineContext,
            getVerifyCodeBlock(
                currentDateTime = EncryptUtils.currentDateTime(),
                areaCode = activity.countryCode,
                mobile = activity.getBinding().editText2.text.toString().trim(),
                randStr = randStr,
                ticket = ticket,
                userViewModel = userViewModel,
            )
        ).apply {
            userViewModel.onProgress(this)
            userViewModel.onErrorTips(this)
        }.start()
    }
    
}
