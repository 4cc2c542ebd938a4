/*
 * Renders informational meeting messages into a single text view, with an animation view that is
 * shown only for follow-company messages. setData resets the colour and animation on each bind,
 * re-serialises msgBody to a JSON string and parses it into a model chosen by msgKind. A matching
 * builder then turns the model into text. Notices use a highlight colour and become clickable only
 * when they carry links. Parse or build exceptions clear the text.
 */
package com.quavoro.tv.ui.sxhbase.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvItemMeetingInfoMsgBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.MeetingMsg
import com.quavoro.tv.model.MeetingMsg.MsgType
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.ClickObject
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter.MsgVH

/**
 * showAsk is passed only to the follow-company builder.
 */
class InfoMsgVH(group: ViewGroup, private val showAsk: Boolean) :
    MsgVH(LayoutInflater.from(group.context).inflate(R.layout.tv_item_meeting_info_msg, group, false)) {

    val binding = TvItemMeetingInfoMsgBinding.bind(itemView)

    /**
     * The movement method and highlight colour are set once here, because they survive rebinds of
     * this same view.
     */
    init {
        val textView = binding.textView
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    override fun setData(itemData: MeetingMsg, company: HallMeetingDetail.Company?, clickedListener: (ClickObject) -> Unit) {
        // Null data clears the text, colour and animation of the previous bind and returns.
        val dataJson = itemData.msgBody ?: run {
            binding.textView.text = ""
            binding.textView.setTextColor(0xccf7f8fa.toInt())
            binding.animationView.visibility = View.GONE
            return
        }
        // An empty fallback string makes fromJson throw, and the catch below clears the text.
        val jsonStr = runCatching {
            JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(dataJson)
        }.getOrElse { it.printStackTrace();"" }
        val textView = binding.textView
        // The visibility is set before parsing, so a failed FollowCom parse still leaves the
        // animation visible.
        binding.animationView.visibility = if (itemData.msgKind == MsgType.FollowCom) View.VISIBLE else View.GONE
        // The colour is reset on every bind because notices switch it to the highlight colour and
        // recycled rows would keep it.
        textView.setTextColor(0xccf7f8fa.toInt())
        try {
            val content: CharSequence = when (itemData.msgKind) {
                MsgType.FollowCom -> {
                    binding.animationView.visibility = View.VISIBLE
                    val json = MoshiHelper.create().adapter(FollowCompanyInfo::class.java).fromJson(jsonStr) ?: return
                    buildFollowCompanySpan(json, showAsk, company, clickedListener)
                }
                MsgType.ResumeView -> {
                    val json = MoshiHelper.create().adapter(ResumeViewInfo::class.java).fromJson(jsonStr) ?: return
                    buildResumeViewSpan(json, clickedListener)
                }
                MsgType.AdminNotice, MsgType.CompanyNotice -> {
                    textView.setTextColor(0xffffcb66.toInt())
                    val notice = MoshiHelper.create().adapter(Notice::class.java).fromJson(jsonStr) ?: return
                    val links = notice.links
                    val text = notice.text
                    // With no links the plain notice text is shown; otherwise applyLinkSpans marks
                    // the links on a SpannableString and routes their clicks to clickedListener.
                    if (links.isNullOrEmpty()) text else SpannableString(text).apply {
                        applyLinkSpans(links, clickedListener, true)
                    }
                }
                MsgType.CompleteHrInfo -> {
                    val json = MoshiHelper.create().adapter(CompanyWithHrInfo::class.java).fromJson(jsonStr) ?: return
                    buildCompanyCreatedSpan(json)
                }
                MsgType.InviteDeliver -> {
                    val json = MoshiHelper.create().adapter(InviteDeliverInfo::class.java).fromJson(jsonStr) ?: return
                    buildInviteDeliverSpan(json)
                }
                else -> ""
            }
            textView.text = content
        } catch (e: Exception) {
            e.printStackTrace()
            // Clearing the text here stops a recycled row from showing its previous content after
            // a failure.
            textView.text = ""
        }
    }

}
