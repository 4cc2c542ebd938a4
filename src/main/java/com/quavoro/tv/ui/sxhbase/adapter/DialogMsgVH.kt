/*
 * Renders a meeting chat message as one styled, clickable line in a dialog-style row. setData
 * first clears the text view, then turns msgBody back into a JSON string with a generic Moshi
 * adapter and parses that string into a typed model chosen by msgKind. The model is then built
 * into a SpannedString, and taps on its spans reach clickedListener through LinkMovementMethod.
 * Only AddIntern and LiveState messages produce text; other kinds, and any parse failure, leave
 * the row empty.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.graphics.Color
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.span.SpaceSpan
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemMeetingDialogMsgBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.MeetingMsg.MsgType
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgCellSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgTextSpan
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgVH

/**
 * showAsk decides whether the AddIntern line ends with an ask button; when it is true the button
 * is left out.
 */
class DialogMsgVH(group: ViewGroup, private val showAsk: Boolean) :
    MsgVH(LayoutInflater.from(group.context).inflate(R.layout.tv_item_meeting_dialog_msg, group, false)) {

    val binding = TvItemMeetingDialogMsgBinding.bind(itemView)

    /**
     * The text is cleared first, so null or unreadable data leaves the recycled row empty rather
     * than showing its previous bind.
     */
    override fun setData(itemData: MeetingMsg, company: HallMeetingDetail.Company?, clickedListener: (ClickObject) -> Unit) {
        val textView = binding.shapeTextView
        // Without LinkMovementMethod the clickable spans would not receive taps, and the
        // transparent highlight hides the tint a pressed span would otherwise show.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
        textView.text = ""
        val dataJson = itemData.msgBody ?: return
        // If re-serialising fails, the empty fallback makes the later fromJson throw, and the
        // catch below leaves the text empty.
        val jsonStr = runCatching {
            JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(dataJson)
        }.getOrElse { it.printStackTrace();"" }
        try {
            val content: CharSequence = when (itemData.msgKind) {
                // AddIntern is passed the whole message and parses msgBody itself, so it does not
                // use jsonStr.
                MsgType.AddIntern -> buildAddInternInfo(itemData, clickedListener)
                MsgType.LiveState -> {
                    // A null parse result returns with the text left empty.
                    val info = MoshiHelper.create().adapter(LiveState::class.java).fromJson(jsonStr) ?: return
                    buildLiveStartText(info, clickedListener)
                }
                else -> ""
            }
            textView.text = content
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Any parse failure is caught here, so info stays null and an empty SpannedString comes back.
     * The !! holds when called from setData, because setData has already returned on a null
     * msgBody.
     */
    private fun buildAddInternInfo(msg: MeetingMsg, clickedListener: (ClickObject) -> Unit): SpannedString {
        return buildSpannedString {
            var info: CompanyWithHrInfo? = null
            try {
                val data = msg.msgBody!!
                val jsonStr = runCatching {
                    JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(data)
                }.getOrElse { it.printStackTrace();"" }
                info = MoshiHelper.create().adapter(CompanyWithHrInfo::class.java).fromJson(jsonStr)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            info?.let {
                color(0xffffcb66.toInt()) {
                    append(it.hrName)
                    append(" ")
                }
                color(0xffc4c7cc.toInt()) { append("向星球投来了新职位，快来投递吧～") }
                // The 4dp space span keeps a gap between the message text and the ask button.
                inSpans(SpaceSpan(this@DialogMsgVH.dpToPx(4))) { append(" ") }
                // The ask button is only added when showAsk is false
                if (!showAsk) {
                    // MsgTextSpan draws the label over a single-space placeholder, and the inner
                    // MsgCellSpan carries the Ask2Hr object with the HR name and the listener.
                    inSpans(MsgTextSpan("提问", 0xff1F1F1F.toInt(), intArrayOf(0xffffffff.toInt()))) {
                        inSpans(MsgCellSpan(ClickObject.Ask2Hr(it.hrName), clickedListener)) {
                            append(" ")
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val viewType = 0

        /**
         * This builder lives in the companion so it can run without a view holder. It places the
         * live icon span over a space, then the HR name through appendClickable, which forwards
         * the name's click object to clickedListener.
         */
        fun buildLiveStartText(state: LiveState, clickedListener: (ClickObject) -> Unit): SpannedString {
            return buildSpannedString {
                inSpans(MsgTextSpan.liveIconSpan()) { append(" ") }
                append(" ")
                appendClickable(MsgTextSpan.personName(state.hrName, false)) { clickedListener(it) }
                // The embedded newline forces the line break at this fixed point in the text.
                color(0xffc4c7cc.toInt()) { append(" 我已到达星球，直\n播，启动！") }
            }
        }
    }

}
