/*
 * Implements HrUserManagerService as a singleton that forwards each call to shared state. The
 * token held by HRHttpManager decides login status, while HrUserManager holds the listeners and
 * the current user info and does the token clearing.
 */
package com.quavoro.hr.user.service

import com.quavoro.hr.baselibrary.view.activity.HRBaseActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.hr.user.utlis.routeByUserStatus
import com.quavoro.hr.user_export.HrLoginUserInfoModel
import com.quavoro.hr.user_export.HrUserManagerService
import com.quavoro.httplibrary.hr.HRHttpManager
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(HrUserManagerService::class, singleTon = true)
class HrUserManagerServiceImpl : HrUserManagerService {

    override fun loginOut() {
        HrUserManager.clearToken()
    }

    override fun isLogin(): Boolean {
        // Logged in means only that the stored token is non-empty.
        return HRHttpManager.getToken().length > 0
    }

    override fun addOnLoginListener(listener: HrUserManagerService.OnLoginListener) {
        val listeners = HrUserManager.loginListeners
        // Duplicates are dropped by equality, so registering the same login listener twice keeps
        // one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun addOnLogoutListener(listener: HrUserManagerService.OnLogoutListener) {
        // Whether duplicate logout listeners are dropped is decided by HrUserManager, not here.
        HrUserManager.addLogoutListener(listener)
    }

    override fun getHrLoginUserInfo(): HrLoginUserInfoModel {
        return HrUserManager.userInfo
    }

    override fun hrLoginUserJump(activity: HRBaseActivity?) {
        // With a null activity nothing happens; otherwise the route follows the current user info.
        activity?.routeByUserStatus(getHrLoginUserInfo())
    }

}
