/*
 * Registers a singleton implementation of the exported DoublePushFlowService with the component
 * framework, so other modules can open this module's screens through the interface by starting
 * MainActivity or HrSettingActivity from the caller's context.
 */
package com.quavoro.hr_double_push.service

import android.content.Context
import android.content.Intent
import com.quavoro.hr_double_push.ui.activity.HrSettingActivity
import com.quavoro.hr_double_push.ui.activity.MainActivity
import com.superman.hr_double_push_export.DoublePushFlowService
import com.xiaojinzi.component.anno.ServiceAnno

@ServiceAnno(DoublePushFlowService::class, singleTon = true)
class DoublePushFlowServiceImpl : DoublePushFlowService {

    override fun gotoPushFlowListAct(context : Context) {
        // The intent carries no flags, so the screen opens in the caller's task.
        context.startActivity(Intent(context, MainActivity::class.java))
    }

    override fun goSettingAct(context: Context) {
        context.startActivity(Intent(context, HrSettingActivity::class.java))
    }


}
