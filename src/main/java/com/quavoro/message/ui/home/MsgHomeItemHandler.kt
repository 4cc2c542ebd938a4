/*
 * Handles taps and long presses on rows of the home message list. Kind 0 is the tap path: it opens
 * the screen that matches the row's stype, logs the matching events, then marks the row read. Any
 * other kind is the long-press path: it opens a MessageOptionDialog whose callbacks are
 * MsgHomeTopToggleAction and the two MsgHomeDeleteBackHandler kinds. The Any result is Unit for a
 * tap and a Boolean for a long press.
 */
package com.quavoro.message.ui.home

import androidx.recyclerview.widget.DefaultItemAnimator
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.message.model.HomeMessageListModel
import com.quavoro.message.ui.chat.MsgChatActivity
import com.quavoro.message.ui.home.dialog.MessageOptionDialog
import com.quavoro.message.ui.invite.InviteAnswerActivity
import com.quavoro.message.ui.notification.NotificationActivity
import com.quavoro.message.ui.tabloid.TabloidActivity
import com.quavoro.message.ui.todayopportunity.TodayOpportunityActivity
import com.xiaojinzi.component.impl.Router

class MsgHomeItemHandler(
    private val fragment: MsgHomeFragment,
    private val kind: Int
) : (Int, HomeMessageListModel) -> Any {
    override fun invoke(position: Int, data: HomeMessageListModel): Any {
        when(kind) {
            0 -> fragment.apply {
                val id = data.uuid
                // Runs only when the row has unread messages, so a row with unreadNum 0 triggers
                // no request. Risk rows use their own read call and every other stype uses
                // msgToHaveRead.
                fun markRead() {
                    if (data.unreadNum > 0) {
                        if (data.stype == HomeMessageListModel.SType.risk) {
                            homeViewModel.riskToHaveRead(id)
                        } else {
                            homeViewModel.msgToHaveRead(id)
                        }
                    }
                }
                when (data.stype) {
                    // Both deliver stypes open the chat screen through the fragment's
                    // activityLauncher, not startActivity. Only the chat routes take this path.
                    HomeMessageListModel.SType.normal_deliver, HomeMessageListModel.SType.invite_deliver -> {
                        AppConfig.logEvent("app_msg_hryy")
                        activityLauncher.launch(
                            MsgChatActivity.createIntent(requireContext(), id)
                        )
                        daPage.addEvent("Msg", "sxs_1000583")
                    }
                    // 系统消息
                    HomeMessageListModel.SType.system_invite_deliver -> {
                        AppConfig.logEvent("app_msg_xtyy")
                        // Unlike the branch above, the stype is passed as well, so the chat screen
                        // is told the conversation is a system one.
                        activityLauncher.launch(
                            MsgChatActivity.createIntent(requireContext(), id, data.stype)
                        )
                    }
                    // 风控
                    HomeMessageListModel.SType.risk -> {
                        // 风控消息
                        AppConfig.logEvent("app_msg_fkxx")
                        // The risk destination is whatever link the row carries, resolved by the
                        // router rather than by a fixed activity.
                        Router.with(requireContext()).url(data.link).forward()
                        daPage.addEvent(
                            "ads",
                            "ads_1000051",
                            data.uuid, extValue = "风控消息广告"
                        )
                    }
                    // 简报
                    HomeMessageListModel.SType.tabloid -> {
                        TabloidActivity.start(requireContext())
                        daPage.addEvent("Msg", "sxs_1000128")
                    }
                    // 树洞消息
                    HomeMessageListModel.SType.treehole -> {
                        // The tapped id is stored on the shared view model before leaving, because
                        // the tree-hole screen is reached only by host and path and gets no id of
                        // its own.
                        homeViewModel.lastMsgId = id
                        Router.with(requireContext())
                            .host("community")
                            .path("treehole/letters")
                            .forward()

                        daPage.addEvent("Msg", "sxs_1000139")
                    }
                    // 邀请回答
                    HomeMessageListModel.SType.qa -> {
                        InviteAnswerActivity.start(requireContext())

                        daPage.addEvent("Msg", "sxs_1000147")
                    }
                    // 今日机会
                    HomeMessageListModel.SType.today_opportunity -> {
                        AppConfig.logEvent("app_msg_jrjy")
                        startActivity(
                            TodayOpportunityActivity.createIntent(requireContext())
                        )
                        daPage.addEvent("Msg", "sxs_1000584")
                    }
                    else -> {
                        // 通知
                        startActivity(
                            NotificationActivity.createIntent(requireContext())
                        )
                        daPage.addEvent("Msg", "sxs_1000247")
                    }
                }
                // Runs after navigation for every stype, including the fallback, so opening a row
                // always marks it read.
                markRead()
            }
            else -> fragment.apply {
                // Puts a DefaultItemAnimator back when the list has none, so changes made by the
                // dialog's actions animate. An animator that is already set is kept.
                if (binding.recyclerView.itemAnimator == null) {
                    binding.recyclerView.itemAnimator = DefaultItemAnimator()
                }
                // Notice, today_opportunity and live rows get no option dialog.
                if(data.stype != HomeMessageListModel.SType.notice
                    && data.stype != HomeMessageListModel.SType.today_opportunity
                    && data.stype != HomeMessageListModel.SType.live) {
                    MessageOptionDialog(requireContext(), data).apply {

                        setOnOptionSwitchListener(MsgHomeTopToggleAction(fragment))

                        setOnActionClickListener(MsgHomeDeleteBackHandler(fragment, 0))

                        setOnRevokeClickListener(MsgHomeDeleteBackHandler(fragment, 1))

                        show()
                    }
                    // apply is inline, so this returns from invoke itself. A true result means the
                    // long press opened the dialog, and false means the row has no options.
                    return true
                }
                return false
            }
        }
        return Unit
    }
}
