/*
 * Exposes the HR module's navigation as a singleton HrLoginService: goHr opens
 * HrStartEmptyActivity with a plain Intent from the caller's context, and goLogin hands off to
 * HrLoginActivity's own start helper.
 */
package com.quavoro.hr.user.service

import android.content.Context
import android.content.Intent
import com.quavoro.hr.user.ui.login.HrLoginActivity
import com.quavoro.hr.user.ui.other.HrStartEmptyActivity
import com.quavoro.hr.user_export.HrLoginService
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(HrLoginService::class, singleTon = true)
class HrLoginServiceImpl: HrLoginService {

    override fun goHr(context: Context) {
        context.startActivity(Intent(context, HrStartEmptyActivity::class.java))
    }

    override fun goLogin(context: Context) {
        HrLoginActivity.start(context = context)
    }

}
