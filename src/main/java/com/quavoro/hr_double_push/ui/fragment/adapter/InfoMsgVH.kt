/*
 * Binds one meeting message to a row holding a text view and an animation view. setData picks the
 * payload type from the message kind and turns msgBody back into JSON text. It decodes that text
 * with the matching Moshi adapter into a typed info object and builds the display text from it.
 * Text color and animation visibility are reset on every bind before a kind-specific branch may
 * change them. Notice kinds gain link spans that report through the supplied listener.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quavoro.hr_double_push.databinding.HrPushItemMeetingInfoMsgBinding
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.ui.fragment.MeetingMsgClickListener
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken

class InfoMsgVH private constructor(
    private val binding: HrPushItemMeetingInfoMsgBinding
) : MeetingMsgAdapter.MsgVH(binding.root) {
    constructor(parent: ViewGroup) : this(
        HrPushItemMeetingInfoMsgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    companion object {
        const val typeId = 1
    }

    /**
     * LinkMovementMethod lets clickable spans in infoText receive taps, and the transparent
     * highlight keeps the tapped span from being tinted.
     */
    init {
        binding.infoText.movementMethod = LinkMovementMethod.getInstance()
        binding.infoText.highlightColor = Color.TRANSPARENT
    }

    override fun setData(
        itemData: MeetingMsg,
        clickedListener: MeetingMsgClickListener
    ) {
        // With no payload, the views are cleared and the method returns.
        val payload = itemData.msgBody ?: run {
            binding.infoText.text = ""
            binding.infoText.setTextColor(0xccf7f8fa.toInt())
            binding.animationView.visibility = View.GONE
            return
        }

        // Serializes msgBody through an Any adapter to get JSON text for each branch below to
        // decode into its own type. If this throws, json is left as "", which then fails to parse
        // inside the try below, and that clears infoText.
        val json = try {
            JsonExt.moshi.adapter<Any>(object : TypeToken<Any>() {}.resolvedType).toJson(payload)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        } ?: ""

        var content: CharSequence = ""

        // Visibility is settled before decoding, so it already matches the kind when a branch
        // returns early.
        when (itemData.msgKind) {
            MeetingMsg.MsgType.FollowCom -> binding.animationView.visibility = View.VISIBLE
            else -> binding.animationView.visibility = View.GONE
        }

        // Reset to the default color on each bind, because notice kinds switch to 0xffffcb66 and a
        // reused row would otherwise keep it.
        binding.infoText.setTextColor(0xccf7f8fa.toInt())

        // A missing or null required field makes the generated adapters throw. That lands in the
        // catch, which clears infoText. A null decode result returns early.
        try {
            when (itemData.msgKind) {
                MeetingMsg.MsgType.FollowCom -> {
                    binding.animationView.visibility = View.VISIBLE
                    val info: FollowCompanyInfo =
                        MoshiHelper.create().adapter(FollowCompanyInfo::class.java)
                            .fromJson(json)
                            ?: return
                    content = buildFollowMsg(info)
                }

                MeetingMsg.MsgType.CompleteHrInfo -> {
                    val info: CompanyWithHrInfo =
                        MoshiHelper.create().adapter(CompanyWithHrInfo::class.java)
                            .fromJson(json)
                            ?: return
                    content = buildCompanyMsg(info)
                }

                MeetingMsg.MsgType.InviteDeliver -> {
                    val info: InviteDeliverInfo =
                        MoshiHelper.create().adapter(InviteDeliverInfo::class.java)
                            .fromJson(json)
                            ?: return
                    content = buildInviteMsg(info)
                }

                // The notice text is shown as is. It becomes a SpannableString only when links is
                // non-empty, so a notice with null or empty links stays plain text.
                MeetingMsg.MsgType.AdminNotice -> {
                    binding.infoText.setTextColor(0xffffcb66.toInt())
                    val notice: Notice =
                        MoshiHelper.create().adapter(Notice::class.java)
                            .fromJson(json)
                            ?: return
                    val links = notice.links
                    content = notice.text
                    if (!links.isNullOrEmpty()) {
                        val builder = SpannableString(content)
                        applyLinkSpans(builder, links, clickedListener, true)
                        content = builder
                    }
                }

                MeetingMsg.MsgType.CompanyNotice -> {
                    binding.infoText.setTextColor(0xffffcb66.toInt())
                    val notice: Notice =
                        MoshiHelper.create().adapter(Notice::class.java)
                            .fromJson(json)
                            ?: return
                    val links = notice.links
                    content = notice.text
                    if (!links.isNullOrEmpty()) {
                        val builder = SpannableString(content)
                        applyLinkSpans(builder, links, clickedListener, true)
                        content = builder
                    }
                }

                // Unlike the other builders, the resume-view text also receives the listener.
                MeetingMsg.MsgType.ResumeView -> {
                    val info: ResumeViewInfo =
                        MoshiHelper.create().adapter(ResumeViewInfo::class.java)
                            .fromJson(json)
                            ?: return
                    content = buildResumeViewMsg(info, clickedListener)
                }

                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
            binding.infoText.text = ""
            return
        }

        // Kinds not matched above leave content as "", so this assignment clears any text left
        // from a previous bind.
        try {
            binding.infoText.text = content
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
