/*
 * Handles callbacks from the one-key login SDK for an OneLoginHelper. An action of type 3 with
 * code 0 sets pendingAction to 3 and reveals privacyView. A click on the custom view opens HR
 * login through ServiceManager and logs an event.
 */
package com.quavoro.student.user.ui.login

import android.content.Context
import android.view.View
import com.chuanglan.shanyan_sdk.listener.ActionListener
import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr.user_export.HrLoginService
import com.xiaojinzi.component.impl.service.ServiceManager

class OneLoginActionHandler(private val helper: OneLoginHelper) : ActionListener,
    ShanYanCustomInterface {

    override fun ActionListner(type: Int, code: Int, msg: String?) {
        if (type == 3 && code == 0) {
            helper.pendingAction = 3
            helper.privacyView?.visibility = View.VISIBLE
        }
    }

    override fun onClick(context: Context, view: View) {
        val activity = helper.activityRef.get()
        // If activityRef no longer yields an activity, the click neither navigates nor logs.
        if (activity != null) {
            ServiceManager.get(HrLoginService::class)?.goLogin(activity)
            DAHelper.addEvent(
                helper.bizCode,
                "Login",
                "hr_1000000"
            )
        }
    }
}
