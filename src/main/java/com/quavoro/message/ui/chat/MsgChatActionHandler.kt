/*
 * Runs one callback of the chat page, chosen by the integer action code the handler was built
 * with. Most actions cast the target to MsgChatActivity and turn a payload from a click or an
 * observer into changes on the activity's binding and chat adapter: inserting a loaded page of
 * older messages, tracking the send state of a user message, or swapping a recalled message for a
 * withdraw item. Other actions start view-model work, open dialogs or navigate away. The chat
 * adapter's item list is the shared state. Items are found by msgId and replaced at their own
 * index, so the order and the day markers of their neighbours stay intact.
 */
package com.quavoro.message.ui.chat

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.httplibrary.student.socket.SocketMsgModel
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgDialogDelayInterviewBinding
import com.quavoro.message.model.HRWithdrawMsg
import com.quavoro.message.model.HireMsg
import com.quavoro.message.model.HrMsg
import com.quavoro.message.model.InterviewMsg
import com.quavoro.message.model.MsgChatModel
import com.quavoro.message.model.UserMsg
import com.quavoro.message.model.UserMsgState
import com.quavoro.message.model.UserWithdrawMsg
import com.quavoro.message.model.WritingMsg
import com.quavoro.message.model.markDifferentDay
import com.quavoro.message.openJobPage
import com.quavoro.message.ui.dialog.InterviewOperationDialog
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

/** Click, observer and socket callbacks of the message chat page, selected by [action]. */
class MsgChatActionHandler(
    val target: Any,
    val action: Int
) : (Any?) -> Unit {
    /**
     * The payload type depends on the action: MsgChatModel, SendMsgResult, Boolean, String or
     * SocketMsgModel. A target or non-null payload of another type makes the `as` cast throw
     * ClassCastException.
     */
    override fun invoke(payload: Any?) {
        when (action) {
            ACTION_ACCEPT_INTERVIEW -> {
                val activity = target as MsgChatActivity
                activity.daPage.addEvent("Msg", "sxs_1000593")
                // acceptInterview runs in the activity's lifecycle scope, so it is cancelled when
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.acceptInterview()
                }
            }
            ACTION_START_DELIVER_BACK -> {
                val activity = target as MsgChatActivity
                val viewModel = activity.viewModel
                // getChatId supplies the delivery id that both the deliver-back and deliver-delete
                // branches pass on.
                val duuid = viewModel.getChatId()
                // The job is built lazily and started only after its error handling is attached
                // below.
                val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    viewModel.deliverBack(duuid)
                }
                // A failure is not rethrown; its message is written into errorMessage.
                lazy.onError.add { error ->
                    viewModel.errorMessage.value = error.message
                }
                lazy.start()
            }
            ACTION_START_DELIVER_DELETE -> {
                val activity = target as MsgChatActivity
                val viewModel = activity.viewModel
                val duuid = viewModel.getChatId()
                val lazy = viewModel.viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    viewModel.deliverDelete(duuid)
                }
                // This uses the same attach-then-start order as the deliver-back branch, but
                // onErrorTips handles the error reporting.
                viewModel.onErrorTips(lazy)
                lazy.start()
            }
            ACTION_MSG_CHAT -> {
                // The payload is the page of messages just loaded, or null.
                val model = payload as MsgChatModel?
                val activity = target as MsgChatActivity
                // With no model, the leading (top) load state is set to NotLoading(true), so no
                // more older pages are requested.
                if (model == null) {
                    activity.quickAdapterHelperLazy.value.leadingLoadState = LoadState.NotLoading(true)
                } else {
                    with(activity.binding) {
                        // A blank hrName falls back to the literal title HR.
                        titleText.text = if (model.hrName.isBlank()) "HR" else model.hrName
                        titleText.isVisible = true
                        nameText.text = model.companyName
                        nameText.isVisible = true
                        contentText.text = model.internName
                        rightContainer.isVisible = true
                        // Only the two known type codes get a label; any other code keeps the
                        // current text.
                        countText.text = when (model.internType) {
                            "xz" -> "校招"
                            "sx" -> "实习"
                            else -> countText.text
                        }
                        // This handler only ever shows countText and never hides it, so once a
                        // type has been shown it stays visible for later pages.
                        if (!countText.isVisible && model.internType.isNotBlank()) {
                            countText.isVisible = true
                        }
                        // 未投递时禁止发送消息
                        val hasJob = model.duuid.isNotBlank()
                        // Example: a blank duuid disables both the input and the send icon and
                        // sets the hint; a non-blank one enables them and clears the hint.
                        inputEditText.isEnabled = hasJob
                        rightIcon.isEnabled = hasJob
                        inputEditText.hint = if (hasJob) "" else "投递后可发送消息"
                        // the interview bar (delay, accept) is there while an interview is offered
                        (rightIcon.parent as ViewGroup).isVisible = model.status == "notify"

                        // 提示文本为空时，取第一条录用、面试或笔试消息更新提示
                        if (activity.viewModel.tipText.isBlank()) {
                            // firstOrNull walks the page in list order, and a page without such a
                            // message leaves the tip blank, so a later page may still set it.
                            val chats = model.chats
                            val tipMessage = chats.firstOrNull { message ->
                                message is HireMsg ||
                                        message is InterviewMsg ||
                                        message is WritingMsg
                            }

                            if (tipMessage != null) {
                                activity.viewModel.updateTipText(tipMessage)
                            }
                        }
                        // toMutableList gives a separate list, so the adapter does not share model.chats.
                        val newList = model.chats.toMutableList()
                        val adapter = activity.chatAdapter
                        // 新一页的最后一条消息位于当前第一条消息之前，重新计算其时间显示
                        if (newList.isNotEmpty() && adapter.items.isNotEmpty()) {
                            // adapter.items[0] is the item at the top before this page is
                            // inserted. It is compared with the page's last element because that
                            // element sits directly above it after addAll(0, ...).
                            newList.lastOrNull()?.let { adapter.items[0]!!.markDifferentDay(it) }
                            // The index is looked up rather than assumed, and the notify only runs
                            // when the lookup finds the item.
                            val position = activity.chatAdapter.itemIndexOfFirst(adapter.items[0]!!)
                            if (position != -1) {
                                adapter.notifyItemChanged(position)
                            }
                        }
                        // 首次加载需要滚到底部
                        if (activity.viewModel.firstPage) {
                            // submitList replaces the whole list, so a first page discards
                            // whatever was shown before.
                            activity.chatAdapter.submitList(newList)
                            if (activity.viewModel.firstPage) {
                                activity.scrollToBottom()
                            }
                        } else {
                            // 非首页，插入到列表顶部
                            activity.chatAdapter.addAll(0, newList)
                        }
                        // 获取的数据量不足一页时不再加载更多
                        val hasMore = newList.size >= activity.viewModel.pageSize
                        // Example: with a pageSize of 20, a page of 20 keeps leading loading open,
                        // while a page of 19 sets NotLoading(true) and stops further requests for
                        // older messages.
                        activity.quickAdapterHelperLazy.value
                            .leadingLoadState = LoadState.NotLoading(!hasMore)
                    }
                }
            }
            ACTION_OPEN_SETTING -> {
                val activity = target as MsgChatActivity
                // If ServiceManager returns no SettingService, nothing is launched.
                ServiceManager.get(SettingService::class)?.launchSetting(activity)
            }
            ACTION_ON_BACK -> {
                val activity = target as MsgChatActivity
                // Going through the dispatcher lets any registered back callbacks run before the
                // default handling.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            ACTION_SEND_MESSAGE -> {
                // Any other payload type is ignored.
                if (payload is MsgChatViewModelViewModel.SendMsgResult) {
                    val activity = target as MsgChatActivity
                    when (payload) {
                    is MsgChatViewModelViewModel.SendMsgResult.StartWithNew -> {
                        // 检查是否在底部，然后决定滚动方式
                        val isAtBottom = !activity.binding.recyclerView.canScrollVertically(1) ||
                                activity.isLastItemVisible()

                        // isAtBottom was read before the add, because the new row changes what
                        // canScrollVertically reports.
                        val newMessage = payload.userMsg
                        val previousMessage = if (activity.chatAdapter.items.isNotEmpty()) {
                            activity.chatAdapter.items.last()
                        } else null

                        // 先设置时间显示，再添加消息
                        previousMessage?.let { newMessage.markDifferentDay(it) }
                        // With an empty list there is no previous item, so no day comparison is
                        // made before the add.
                        activity.chatAdapter.add(newMessage)

                        // 根据之前的位置决定滚动方式
                        if (isAtBottom) {
                            // 如果之前在底部，使用平滑滚动
                            activity.smoothScrollToBottom()
                        } else {
                            // 如果之前不在底部，直接跳转到底部
                            activity.scrollToBottom()
                        }
                    }
                    is MsgChatViewModelViewModel.SendMsgResult.StartWithRetry -> {
                        // The row is found by the send id carried in the result. lastOrNull picks
                        // the newest row if several share that id, and no match leaves the list
                        // untouched.
                        val model = activity.chatAdapter.items
                            .lastOrNull { it is UserMsg && it.msgId == payload.sendMsgId }

                        if (model != null) {
                            (model as UserMsg).sendState = UserMsgState.USER_MSG_STATE_SENDING
                            // The state constant is passed as the change payload, so the row can
                            // be rebound partially instead of fully.
                            activity.adapter.notifyItemChanged(
                                activity.chatAdapter.itemIndexOfFirst(model),
                                UserMsgState.USER_MSG_STATE_SENDING
                            )
                        }
                    }

                    is MsgChatViewModelViewModel.SendMsgResult.Success -> {
                        val model = activity.chatAdapter.items
                            .lastOrNull { it is UserMsg && it.msgId == payload.sendMsgId }
                        if (model != null) {
                            (model as UserMsg).msgId = payload.userMsg.msgId
                            model.timestamp = payload.userMsg.timestamp
                            model.sendState = UserMsgState.USER_MSG_STATE_SEND
                            // The timestamp has just been replaced, so the time display is
                            // recomputed against the item directly before this one (none for the first).
                            val previousMessage = activity.chatAdapter.items.getOrNull(activity.chatAdapter.itemIndexOfFirst(model) - 1)

                            previousMessage?.let { model.markDifferentDay(it) }
                            activity.adapter.notifyItemChanged(
                                activity.chatAdapter.itemIndexOfFirst(model),
                                UserMsgState.USER_MSG_STATE_SEND
                            )
                        }
                    }

                    is MsgChatViewModelViewModel.SendMsgResult.Error -> {
                        // A failed send keeps the row in place and only switches it to the failed
                        // state.
                        val model = activity.chatAdapter.items
                            .lastOrNull { it is UserMsg && it.msgId == payload.sendMsgId }

                        if (model != null) {
                            (model as UserMsg).sendState = UserMsgState.USER_MSG_STATE_FAILED

                            activity.adapter.notifyItemChanged(
                                activity.chatAdapter.itemIndexOfFirst(model),
                                UserMsgState.USER_MSG_STATE_FAILED
                            )
                        }
                    }
                }}
            }
            ACTION_SHOW_RENEW_INTERVIEW -> {
                val activity = target as MsgChatActivity
                activity.daPage.addEvent("Msg", "sxs_1000597")
                // The dialog opens after the page event is recorded and holds the delay time and
                // reason inputs.
                val dialog = InterviewOperationDialog(
                    activity,
                    R.style.Base_Theme_AppCompat_Light_Dialog
                )
                // The layout is inflated against a throwaway FrameLayout with attachToRoot false,
                // so its root layout params are resolved without attaching it anywhere.
                val contentView = dialog.layoutInflater.inflate(R.layout.msg_dialog_delay_interview, FrameLayout(activity), false)
                val binding = MsgDialogDelayInterviewBinding.bind(contentView)

                with(binding) {
                    hintText.hint = "延迟时间"
                    inputText.hint = "延迟理由"
                    // The time field and the confirm button get action objects that hold the
                    // binding; the confirm action also holds the activity and the dialog.
                    hintText.onClick(DelayTimeClickAction(binding))
                    contentView.findViewById<android.view.View>(R.id.confirm_button)
                        .onClick(ConfirmDelayAction(binding, activity, dialog))
                }
                dialog.setContentView(contentView)
                dialog.setDialogCancelable(true)
                // The window takes the full width and wraps its height to the content.
                dialog.window?.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
                dialog.show()
            }
            ACTION_SHOW_GIVE_UP_DIALOG -> {
                val activity = target as MsgChatActivity
                activity.daPage.addEvent("Msg", "sxs_1000598")
                TipsCommonDialog(activity).apply {
                    setTitleText("确定放弃？")
                    setMessage("放弃后，此操作无法撤回")
                    setCancelButton()
                    // Only the secondary button carries an action: ChatActivityCallback with the
                    // activity and the value 5.
                    setSecondaryButton("放弃", ChatActivityCallback(activity, 5))
                }.show()
            }
            ACTION_START_VIEW_COMPANY -> {
                val activity = target as MsgChatActivity
                // Without a loaded chat or a company uuid nothing happens, and the event is
                // recorded only after navigation is requested.
                val uuid = activity.viewModel.msgChat.value?.companyUuid
                if (uuid != null) {
                    Router.with(activity)
                        .host("job")
                        .path("company/details")
                        .putString("id", uuid)
                        .putString("da_from_key", null)
                        .forward()

                    activity.daPage.addEvent("Msg", "sxs_1000591")
                }
            }
            ACTION_START_VIEW_JOB -> {
                val activity = target as MsgChatActivity
                val id = activity.viewModel.msgChat.value?.internUuid
                if (id != null) {
                    // Unlike the company branch, this one also sets needsRefresh on the activity
                    // after requesting the job page.
                    openJobPage(activity, 28, id, null)
                    activity.needsRefresh = true
                    activity.daPage.addEvent("Msg", "sxs_1000592")
                }
            }
            ACTION_WITHDRAW_INTERVIEW -> {
                // Only the presence of the flag matters: true and false both show the toast and
                // finish with a result, while null does nothing.
                val flag = payload as Boolean?
                if (flag != null) {
                    val activity = target as MsgChatActivity
                    activity.showToast("撤回成功")
                    activity.finishWithResult()
                }
            }
            ACTION_APPEND_INPUT -> {
                // The payload must be a non-null String appended to the current input. Example:
                // "ab" plus "c" gives "abc", and the cursor moves to index 3, the end.
                val path = payload as String
                val activity = target as MsgChatActivity
                val editable = activity.binding.inputEditText.text
                val stringNow = editable?.toString() ?: ""
                val stringNew = "$stringNow$path"
                activity.binding.inputEditText.setText(stringNew)
                activity.binding.inputEditText.setSelection(stringNew.length)
                // The soft keyboard is then shown for the same input field.
                showSoftInput(0, activity.binding.inputEditText)
            }
            ACTION_DELETE_SUCCESS -> {
                // As in the interview-withdraw branch, any non-null Boolean counts as success.
                val success = payload as Boolean?
                if (success != null) {
                    val activity = target as MsgChatActivity
                    activity.showToast("删除成功")
                    activity.finishWithResult()
                }
            }
            ACTION_WITHDRAW_SUCCESS -> {
                // A null msgId ends the call before the activity is touched.
                val msgId = payload as String? ?: return

                val activity = target as MsgChatActivity

                val item = activity.chatAdapter.items.firstOrNull {
                    it is UserMsg && it.msgId == msgId
                }

                // The withdraw item copies type, id, timestamp, content and showTime from the user
                // message. recallTime is in epoch seconds by integer division, so 5,999 ms becomes
                // 5.
                if (item is UserMsg) {
                    val withDrawMsg = UserWithdrawMsg().apply {
                        this.type = item.type
                        this.msgId = item.msgId
                        this.timestamp = item.timestamp
                        this.content = item.content
                        showTime = item.showTime
                        // 标记为已撤回
                        isRecall = true
                        // 撤回时间为当前时间（秒）
                        recallTime = System.currentTimeMillis() / 1000
                    }
                    // The index is read before remove so that the withdraw item goes back into the
                    // same slot. Example: an item at 4 is removed and the new one is added at 4,
                    // so its neighbours keep their places.
                    val swipePosition = activity.chatAdapter.itemIndexOfFirst(item)
                    activity.chatAdapter.remove(item)
                    activity.chatAdapter.add(swipePosition, withDrawMsg)
                }
            }
            ACTION_WITHDRAW_FAILED -> {
                // A null tip ends the call; otherwise the tip becomes the dialog title.
                val tips = payload as String? ?: return
                val activity = target as MsgChatActivity
                TipsCommonDialog(
                    activity
                ).apply {
                    setTitleText(tips)
                    setMessage("若发现简历投递错误，你可以：向HR发送文字聊天消息或投递该公司的其他职位")
                    setSecondaryButton("知道了", null)
                }.show()
            }
            ACTION_HR_WITHDRAW -> {
                val msgId = payload as String?

                val activity = target as MsgChatActivity

                val item = activity.chatAdapter.items.firstOrNull {
                    it is HrMsg && it.msgId == msgId
                }

                if (item is HrMsg) {
                    // An HR recall carries the sender name instead of the content, and it keeps
                    // the original timestamp and showTime.
                    val hrWithDrawMsg = HRWithdrawMsg().apply {
                        this.type = item.type
                        this.msgId = item.msgId
                        this.timestamp = item.timestamp
                        // 确保hrUserName不为null
                        this.hrUserName = item.hrUserName ?: ""
                        showTime = item.showTime
                        // 标记为已撤回
                        isRecall = true
                        // 撤回时间为当前时间（秒）
                        recallTime = System.currentTimeMillis() / 1000
                    }
                    // The row is removed and re-added at its saved index, in the same way as the
                    // user withdraw branch.
                    val swipePosition = activity.chatAdapter.itemIndexOfFirst(item)
                    activity.chatAdapter.remove(item)
                    activity.chatAdapter.add(swipePosition, hrWithDrawMsg)
                }
            }
            else -> {
                // Any action outside 0 to 16 lands here. It needs the view model as target and a
                // non-null SocketMsgModel as payload.
                val socketMsg = payload as SocketMsgModel
                // 如果当前消息不属于该页面，直接返回
                val viewModel = target as MsgChatViewModelViewModel
                if (socketMsg.duuid != viewModel.dUuid) return
                // Socket types other than the listed ones are ignored.
                when (socketMsg.type) {
                    3, 10 -> {
                        // A new or recalled message of this chat reloads its first page.
                        viewModel.loadMsgList()
                    }
                    // This type hands the pushed msgId to operationResult for that property's
                    // observers.
                    15 -> viewModel.operationResult.value = socketMsg.msgId
                    else -> {}
                }
            }
        }
    }

    /**
     * The codes run from 0 to 16; a handler built with any other action value takes the socket
     * branch.
     */
    companion object {
        const val ACTION_ACCEPT_INTERVIEW = 0
        const val ACTION_START_DELIVER_BACK = 1
        const val ACTION_START_DELIVER_DELETE = 2
        const val ACTION_MSG_CHAT = 3
        const val ACTION_OPEN_SETTING = 4
        const val ACTION_ON_BACK = 5
        const val ACTION_SEND_MESSAGE = 6
        const val ACTION_SHOW_RENEW_INTERVIEW = 7
        const val ACTION_SHOW_GIVE_UP_DIALOG = 8
        const val ACTION_START_VIEW_COMPANY = 9
        const val ACTION_START_VIEW_JOB = 10
        const val ACTION_WITHDRAW_INTERVIEW = 11
        const val ACTION_APPEND_INPUT = 12
        const val ACTION_DELETE_SUCCESS = 13
        const val ACTION_WITHDRAW_SUCCESS = 14
        const val ACTION_WITHDRAW_FAILED = 15
        const val ACTION_HR_WITHDRAW = 16
    }
}
