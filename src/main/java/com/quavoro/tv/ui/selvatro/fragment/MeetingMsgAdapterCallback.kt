package com.quavoro.tv.ui.selvatro.fragment

import androidx.lifecycle.lifecycleScope
import com.quavoro.baselibrary.view.dialog.ImagePreviewDialog
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.utils.MsgAppendedUtils
import com.quavoro.tv.ui.sxhlive.handleMeetingMsgClick
import kotlinx.coroutines.launch

/**
 * Clicks inside the company page's chat rows.
 */
class MeetingMsgAdapterCallback(private val fragment: CompanyPageFragment) : (ClickObject) -> Unit {
    override fun invoke(p1: ClickObject) {
        val vm = fragment.companyPageVM
        when (p1) {
            is ClickObject.Image -> ImagePreviewDialog(fragment.requireContext(), p1.imageUrl).show()
            // Replying @-mentions the sender in an empty input.
            is ClickObject.Reply -> {
                vm.updateAtUser(p1.senderInfo.username, p1.senderInfo.uid, "")
                fragment.showInputDialog(false)
            }
            // A long press on a chat row opens the hall's message menu: copy, reply (as a tap on the sender's
            // name does) or report the message to the fair.
            is ClickObject.LongClicked -> p1.meetingMsg.senderInfo?.let { sender ->
                (fragment.activity as? BottomSheetActivity)?.showMessageMenu(fragment.selectId, p1.meetingMsg.msgId,
                    sender.uid, sender.username, p1.msgContent) { invoke(ClickObject.Reply(sender)) }
            }
            is ClickObject.Ask2Hr -> {
                vm.inputCacheLiveData.value = SxhInputCache("", p1.hrName, true, false)
                fragment.showInputDialog(false)
            }
            // "+1": the same words are sent again (through the speak check), and the row loses its
            // chip (recorded in seconds, as MsgChatVH compares).
            is ClickObject.AppendMsg -> {
                p1.body?.let { vm.sendMsg(SxhInputCache(it.text, "", false, false)) }
                MsgAppendedUtils.recordAppended(p1.sign, System.currentTimeMillis() / 1000)
                fragment.meetingMsgAdapter.notifyItemBySign(p1.sign)
            }
            // A mentioned student opens their card (the hall's BottomSheetActivity shows it when the fair's
            // user detail comes in), with the @-reply choice.
            is ClickObject.Student -> (fragment.activity as? BottomSheetActivity)?.companyInfoVM
                ?.queryUserInfo(fragment.selectId, p1.uid, true)
            // A link, the company, a mentioned position or "我也关注" (this page's company).
            else -> fragment.lifecycleScope.launch {
                (fragment.activity as? BottomSheetActivity)?.let { handleMeetingMsgClick(it, p1, fragment.companyUuid) }
            }
        }
    }
}
