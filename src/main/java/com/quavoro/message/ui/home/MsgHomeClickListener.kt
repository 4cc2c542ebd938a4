/*
 * Handles clicks on the message home screen. Each instance is bound to one fragment and one action
 * code. onClick branches on that code to open push settings, the notification permission page,
 * deliver history, the interaction page or AssistantsActivity, and most branches record an event
 * through the fragment's daPage.
 */
package com.quavoro.message.ui.home

import android.view.View
import androidx.core.app.NotificationManagerCompat
import com.quavoro.baselibrary.NotificationPageHelper
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.message.ui.assistant.AssistantsActivity
import com.quavoro.message.ui.deliver.DeliverHistoryActivity
import com.xiaojinzi.component.impl.Router

class MsgHomeClickListener(
    val fragment: MsgHomeFragment,
    val action: Int,
) : View.OnClickListener {
    /**
     * These are the action codes for the constructor, and any other value falls to the else branch
     * in onClick.
     */
    companion object {
        const val ACTION_EXPAND = 0
        const val ACTION_GO_TO_OPEN_NOTIFY = 1
        const val ACTION_GO_TO_DELIVER = 2
        const val ACTION_GO_TO_INTERACTIVE = 3
        const val ACTION_GO_TO_XZS = 4
        const val ACTION_CLOSE_EXPAND = 5
    }

    override fun onClick(v: View?) {
        when (action) {
            ACTION_EXPAND -> {
                val context = fragment.context
                if (context != null) {
                    fragment.homeViewModel
                    // When notifications are off, the permission page opens and the return skips
                    // both the settings route and the event below.
                    if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                        NotificationPageHelper.goToOpenNotifyPermission(fragment.requireContext())
                        return
                    }
                    Router.with(context)
                        .host("setting")
                        .path("push")
                        .forward()
                }
                // This event is still logged when the fragment has no context.
                fragment.daPage.addEvent("Msg", "sxs_1000291")
            }
            ACTION_GO_TO_OPEN_NOTIFY -> {
                // The event is recorded before the context check, so it is logged even when the
                // fragment is detached.
                fragment.daPage.addEvent("Msg", "sxs_1000586")
                val context = fragment.context ?: return
                fragment.homeViewModel
                // Unlike ACTION_EXPAND, this branch picks the permission page or push settings and
                // never returns early.
                if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                    NotificationPageHelper.goToOpenNotifyPermission(fragment.requireContext())
                } else {
                    Router.with(context)
                        .host("setting")
                        .path("push")
                        .forward()
                }
            }
            ACTION_GO_TO_DELIVER -> {
                // requireContext throws if the fragment is not attached, so this branch and the
                // two after it need an attached fragment.
                DeliverHistoryActivity.start(fragment.requireContext())
                fragment.daPage.addEvent("Msg", "sxs_1000244")
            }
            ACTION_GO_TO_INTERACTIVE -> {
                Router.with(fragment.requireContext())
                    .host("message")
                    .path("interaction")
                    .forward()
                fragment.daPage.addEvent("Msg", "sxs_1000245")
            }
            ACTION_GO_TO_XZS -> {
                AppConfig.logEvent("app_msg_xzs")
                fragment.startActivity(AssistantsActivity.newIntent(fragment.requireContext()))
                fragment.daPage.addEvent("Msg", "sxs_1000246")
            }
            ACTION_CLOSE_EXPAND -> {
                // This branch only logs the event and changes no navigation or state.
                fragment.daPage.addEvent("Msg", "sxs_1000292")
            }
            else -> {
                // Any action code outside 0 to 5 sets this view model flag and then logs its
                // event.
                fragment.homeViewModel.assistantsDismissed = true
                fragment.daPage.addEvent("Msg", "sxs_1000587")
            }
        }
    }
}
