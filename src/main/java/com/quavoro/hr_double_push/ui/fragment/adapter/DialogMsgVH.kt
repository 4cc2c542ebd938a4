/*
 * Renders system-style meeting messages into a single TextView as styled, clickable spans. setData
 * serializes the message body back to JSON and, depending on the message kind, parses it into
 * LiveState or CompanyWithHrInfo. It then builds the text with the companion or the instance
 * builder, and any failure leaves the view empty. Click spans carry the shared
 * MeetingMsgClickListener, and canAsk controls whether the add-intern text ends with an ask cell.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushItemMeetingDialogMsgBinding
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.ui.fragment.MeetingMsgClickListener
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter.MsgCellSpan
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter.MsgTextSpan
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter.MsgVH
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.SpaceSpan

class DialogMsgVH(group: ViewGroup, private val canAsk: Boolean):
    MsgVH(LayoutInflater.from(group.context).inflate(R.layout.hr_push_item_meeting_dialog_msg, group, false)) {
    private val binding = HrPushItemMeetingDialogMsgBinding.bind(itemView)

    companion object {
        const val typeId = 0
        fun buildLiveStateText(
            state: LiveState,
            o: MeetingMsgClickListener
        ): SpannedString {
            val builder = SpannableStringBuilder()

            val span1 = MsgTextSpan.createDefault()
            builder.append(" ").setSpan(span1, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append(" ")
            // The lambda supplies a MsgCellSpan carrying ClickObject.SenderHr and the listener for
            // the appended HR name.
            builder.appendLinkText(MsgTextSpan.create(state.hrName, false)) {
                MsgCellSpan(ClickObject.SenderHr(), o)
            }
            val span2 = ForegroundColorSpan(0xFFC4C7CC.toInt())
            // The gray span starts 15 characters from the end, exactly the length of the appended
            // text counting the leading space and the newline, so rewording it requires changing
            // the count.
            builder.append(" 我已到达星球，直\n播，启动！").setSpan(span2, builder.length - 15, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            return SpannedString(builder)
        }
    }

    fun buildAddInternInfo(msg:MeetingMsg,o: MeetingMsgClickListener): SpannedString {
        val builder = SpannableStringBuilder()
        // msgBody is re-serialized with a generic adapter and parsed as CompanyWithHrInfo. A null
        // body, a serialization failure or a parse error all end as null info and an empty result.
        val info = try {
            val payload: Any = msg.msgBody!!
            val payloadStr = try {
                JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(payload)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            MoshiHelper.create().adapter(CompanyWithHrInfo::class.java).fromJson(payloadStr ?: "")
        } catch (e:Exception){
            e.printStackTrace()
            null
        }
        if (info != null) {
            val hrNameSpan = ForegroundColorSpan(0xFFFFCB66.toInt())
            // The yellow span covers the name plus its trailing space. With a 3-character name
            // appended to an empty builder, it spans 0 to 4.
            builder.append(info.hrName).append(" ").setSpan(hrNameSpan, builder.length - info.hrName.length -1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            val textSpan  = ForegroundColorSpan(0xFFC4C7CC.toInt())
            // 16 is the length of the appended sentence, including its final wave dash.
            builder.append("向星球投来了新职位，快来投递吧～").setSpan(textSpan, builder.length - 16, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // A 4dp spacer separates the sentence from the optional ask cell.
            val spaceSpan = SpaceSpan(itemView.dpToPx(4))
            builder.append(" ").setSpan(spaceSpan, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The ask cell is appended only when canAsk is false. MeetingMsgAdapter passes true in
            // the HR's own room, where the HR does not ask itself.
            if (!canAsk){
                val textSpan  = MsgTextSpan("提问",0xFF1F1F1F.toInt(), intArrayOf(0xffffffff.toInt()))
                // The cell span and the text span both cover the single space appended next, so
                // the ask label and its click target coincide.
                val askStart = builder.length
                val cellSpan = MsgCellSpan(ClickObject.Ask2Hr(info.hrName),o)
                builder.append(" ").setSpan(cellSpan, builder.length - 1, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.setSpan(textSpan, askStart, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        }
        return SpannedString(builder)
    }

    override fun setData(itemData: MeetingMsg, clickedListener: MeetingMsgClickListener) {
        // LinkMovementMethod routes taps to the click spans, and the transparent highlight hides
        // the selection color on press.
        binding.actionText.movementMethod = LinkMovementMethod.getInstance()
        binding.actionText.highlightColor = Color.TRANSPARENT
        // Cleared first so a recycled holder never keeps the previous message's text on the early
        // returns below.
        binding.actionText.text = ""
        // A null payload returns with the text left empty.
        val o: Any = itemData.msgBody ?: return
        val payloadStr = try {
            JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(o)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: ""
        try {
            val spanned: CharSequence = when(itemData.msgKind){
                MeetingMsg.MsgType.LiveState->{
                    val adapter = MoshiHelper.create().adapter(LiveState::class.java)
                    val state  = adapter.fromJson(payloadStr) ?: return
                    buildLiveStateText(state, clickedListener)
                }
                // buildAddInternInfo serializes msgBody itself, so payloadStr is used only by the
                // LiveState branch.
                MeetingMsg.MsgType.AddIntern -> buildAddInternInfo(itemData,clickedListener)
                else -> ""
            }
            binding.actionText.text = spanned
        } catch (e:Exception){
            e.printStackTrace()
        }
    }
}
