/*
 * Implements StudentAuthService by handing login state changes to StudentUserManager and sending
 * the user to LoginActivity or the guide screens. Expired or failed sessions show a toast, clear
 * the user through logout and then open login. After a successful login, the guide data is stored
 * in GuideConfig, and only the guide steps that data already covers are stacked. Verify-code and
 * password-reset calls go to loginApi and return only the response message.
 */
package com.quavoro.student.user.service

import android.content.Context
import androidx.fragment.app.Fragment
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.api.loginApi
import com.quavoro.student.user.ui.guide.GuideConfig
import com.quavoro.student.user.ui.guide.step1.GuideStep1Activity
import com.quavoro.student.user.ui.guide.step2.GuideStep2Activity
import com.quavoro.student.user.ui.guide.step3.GuideStep3Activity
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.mine.home.MineFragment
import com.quavoro.student.user.user.StudentUserManager
import com.quavoro.student.user_export.GuideDataResponse
import com.quavoro.student.user_export.StudentAuthService
import com.xiaojinzi.component.anno.ServiceAnno

/**
 * Registered with singleTon = true under the StudentAuthService interface.
 */
@ServiceAnno(singleTon = true, value = [StudentAuthService::class])
class AuthServiceImpl : StudentAuthService {

    /**
     * Each call builds a new MineFragment instead of reusing one.
     */
    override fun getMineFragment(): Fragment {
        return MineFragment()
    }

    override fun startLoginActivity(
        context: Context
    ) {
        LoginActivity.start(context)
    }

    /**
     * The order is toast, then clearing the user with logout, then opening login.
     */
    override fun loginExpired(context: Context) {
        context.showToast("登录过期，请重新登录")
        StudentUserManager.logout()
        LoginActivity.start(context)
    }
    
    /**
     * Works like loginExpired, but the toast shows the caller's message.
     */
    override fun loginException(context: Context, msg: String) {
        context.showToast(msg)
        StudentUserManager.logout()
        LoginActivity.start(context)
    }

    /**
     * Example: degree and graduateTime are set but school is empty, so steps 1 and 2 start and
     * step 3 does not. afterAction runs as soon as the start calls return, with no check on
     * whether the guide is done.
     */
    override fun loginSuccessJump(context: Context,guideResponse: GuideDataResponse, afterAction: Runnable?) {
        GuideConfig.setGuideData(guideResponse)
        // Open each guide step on top of the previous one as far as the data is already filled in
        GuideStep1Activity.start(context)
        if (!guideResponse.degree.isNullOrEmpty() && !guideResponse.graduateTime.isNullOrEmpty()) {
            GuideStep2Activity.start(context)
        }

        // Step 3 is stacked only when step 2 was stacked and both school and major are non-empty.
        if (!guideResponse.degree.isNullOrEmpty() && !guideResponse.graduateTime.isNullOrEmpty() &&
            !guideResponse.school.isNullOrEmpty() && !guideResponse.major.isNullOrEmpty()) {
            GuideStep3Activity.start(context)
        }

        afterAction?.run()
    }

    /**
     * Passes every argument through in order; a null result means the response carried no msg.
     */
    override suspend fun getVerifyCode(
        time: String,
        areaCode: String,
        mobile: String,
        ssotype: String?,
        type: String,
        randStr: String,
        ticket: String,
        isVoice: Int?,
    ): String? = loginApi.getVerifyCode(
        time,
        areaCode,
        mobile,
        ssotype,
        type,
        randStr,
        ticket,
        isVoice,
    ).msg

    override suspend fun resetPassword(
        areaCode: String,
        account: String,
        password: String,
        verifyCode: String
    ): String? = loginApi.resetPassword(areaCode, account, password, verifyCode).msg

    /**
     * Uses signOut, while loginExpired and loginException use logout.
     */
    override suspend fun logout(context: Context) {
        StudentUserManager.signOut()
        LoginActivity.start(context)
    }

}
