/*
 * Acts as a click callback whose behaviour is fixed by the kind passed at construction. Each
 * branch casts its argument to the type it expects, so a mismatched argument throws
 * ClassCastException.
 */
package com.quavoro.message.ui.notification

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.ui.notification.model.NotificationsEntity
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class NotificationClickHandler(
    @JvmField val activity: NotificationActivity,
    @JvmField val kind: Int
) : Function1<Any?, Unit> {

    // Kind 0 closes the screen; any other kind opens the clicked notification's link
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                activity.finish()
            }
            else -> {
                val item = value as NotificationsEntity
                val appService = ServiceManager.get(AppService::class)
                val linkTarget = item.linkTarget
                // Without a registered AppService the jump is skipped, but the event below is
                // still logged with the link target.
                appService?.linkHelperJump(activity, item.linkType, linkTarget)
                DAHelper.addEvent("xttz", "Msg", "sxs_1000274", extValue = linkTarget)
            }
        }
    }
}
