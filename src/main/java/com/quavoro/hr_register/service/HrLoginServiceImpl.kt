/*
 * Implements HrLoginService so modules holding only that interface can open the HR start screen or
 * the HR login screen; ServiceAnno registers it as a singleton.
 */
package com.quavoro.hr_register.service

import android.content.Context
import com.quavoro.hr_register.ui.login.HrLoginActivity
import com.quavoro.hr_register.ui.other.HrStartEmptyActivity
import com.xiaojinzi.component.anno.ServiceAnno
import provider.HrLoginService

@ServiceAnno(value = HrLoginService::class, singleTon = true)
class HrLoginServiceImpl : HrLoginService {

    override fun goHr(context: Context) {
        HrStartEmptyActivity.start(context)
    }

    override fun goLogin(context: Context) {
        HrLoginActivity.start(context)
    }
}
