/*
 * Declares the HR user service for the logged-in user's info, post-login navigation, login state,
 * logout and login or logout observers. getInstance obtains the registered implementation from
 * ServiceManager by this interface's class.
 */
package com.quavoro.hr.user_export

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * HR 用户服务
 */
interface HrUserManagerService {

    /**
     * 获取登录用户信息
     */
    fun getHrLoginUserInfo(): HrLoginUserInfoModel?

    /**
     * HR端登录用户跳转
     */
    fun hrLoginUserJump(activity: HRBaseActivity?)

    /**
     * 获取登录状态
     */
    fun isLogin(): Boolean

    /**
     * 登出
     */
    fun loginOut(): Unit

    //注册登录观察者
    fun addOnLoginListener(onLoginListener: OnLoginListener): Unit

    //注册退出登录观察者
    fun addOnLogoutListener(onLogoutListener: OnLogoutListener): Unit

    //登录成功后返回uuid
    fun interface OnLoginListener {
        fun onLogin(uuid: String)
    }

    //退出登录传递uuid
    fun interface OnLogoutListener {
        fun onLogout(uuid: String)
    }

    companion object {
        /**
         * Returns the instance ServiceManager holds for this interface, so callers must handle a
         * null result.
         */
        fun getInstance(): HrUserManagerService? {
           return ServiceManager.get(HrUserManagerService::class)
        }
    }
}
