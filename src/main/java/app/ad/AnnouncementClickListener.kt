/*
 * Handles a tap on an announcement dialog: the dialog is always dismissed first. Type 0 hands the
 * dialog's ad bean to the app service to open it and records event ads_1000004. Any other type
 * records a close ad event and event ads_1000009. Both events carry the bean's campaignUuid as
 * content id.
 */
package app.ad

import android.view.View
import com.quavoro.activity.home.dialog.AnnouncementDialog
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class AnnouncementClickListener(
    val dialog: AnnouncementDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                dialog.dismiss()
                // The safe call skips the jump when no AppService is registered, but the analytics
                // event below is still recorded.
                ServiceManager.get(AppService::class)?.adJump(
                    context = dialog.context,
                    bean = dialog.adBean,
                    link = "sxssy",
                    spm = null
                )
                DAHelper.addEvent(
                    pageName = "sxssy",
                    eventType = "ads",
                    eventId = "ads_1000004",
                    contentId = dialog.adBean.campaignUuid
                )
            }

            else -> {
                dialog.dismiss()
                DAHelper.addAdEvent(AdvertisementEntity.fromAdBean(dialog.adBean), "sxssy", "close")
                DAHelper.addEvent(
                    pageName = "sxssy",
                    eventType = "ads",
                    eventId = "ads_1000009",
                    contentId = dialog.adBean.campaignUuid
                )
            }
        }
    }
}
