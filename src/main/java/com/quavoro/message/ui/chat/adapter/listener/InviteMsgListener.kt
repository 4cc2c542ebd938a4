/*
 * Binds job-invitation chat cards and reports their first exposure. onBind fills the card from an
 * InviteMsg and stores the model and the chat's internUuid on the holder. onViewAttachedToWindow
 * later reads those two holder fields to send a one-time analytics event. The view model's current
 * chat decides the action label at bind time and whether exposure is reported at attach time. Taps
 * on the card go to the activity callback.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.base.JobListDividerSpan
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.databinding.MsgItemChatPositionBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.InviteMsg
import com.quavoro.message.ui.chat.ChatActivityCallback
import com.quavoro.message.ui.chat.MsgChatViewModelViewModel
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import com.quavoro.message.ui.deliver.buildExperienceLine
import com.quavoro.message.ui.deliver.gap1dp
import com.quavoro.message.ui.deliver.gap7dp
import com.quavoro.message.ui.deliver.gap9dp
import java.util.Calendar

class InviteMsgListener(
    private val viewModel: MsgChatViewModelViewModel,
    val chatCallback: ChatActivityCallback?
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.InviteMsgVH> {

    override fun onBind(holder: MsgAdapter.InviteMsgVH, position: Int, item: ChatModel<*>?) {
        item ?: return
        if (item !is InviteMsg) return
        val content = item.content!!
        // Stored here because onViewAttachedToWindow receives only the holder, not the item.
        holder.chatModel = item
        holder.text = viewModel.msgChat.value?.internUuid
        holder.binding.apply {
            educationText.apply {
                isVisible = item.showTime
                text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
            }
            // Any internType other than "sx", null included, gets the second prefix.
            salaryText.text = "${
                when (content.internType) {
                    "sx" -> "实习・"
                    else -> "校招・"
                }
            }${content.internName}"
            experienceText.text = content.salary
            titleText.text = content.companyName
            cityText.text = when (content.internType) {
                "sx" -> buildExperienceLine(
                    minDayPerWeek = content.day,
                    page = content.month,
                    minMonth = content.city
                )

                else -> SpannableStringBuilder(content.city).apply {
                    val tags = content.hopeYou
                    if (!tags.isNullOrEmpty()) {
                        for (tag in tags) {
                            // 每个标签前插入分隔线
                            inSpans(JobListDividerSpan(0xFFEEEEEE.toInt(), gap1dp, gap7dp, gap9dp)) {
                                append(" ")
                            }
                            append(tag)
                        }
                    }
                }
            }
            tagView.apply {
                tagsList = content.cTags
                // isVisible false sets the view to GONE, so an empty tag row takes no space.
                isVisible = content.cTags.isNotEmpty()
            }

            iconImage.isVisible = content.internStatus == "offline"

            companyText.apply {
                // Order matters: a non-empty duuid wins even when the position is offline, offline
                // status greys the label only after that, and every other case gets the blue
                // action label.
                when {
                    viewModel.msgChat.value?.duuid.isNullOrEmpty().not() -> {
                        text = "已投递"
                        setTextColor(0xFF999999.toInt())
                    }

                    content.internStatus == "offline" -> {
                        text = "职位已下线"
                        setTextColor(0xFF999999.toInt())
                    }

                    else -> {
                        text = "投递简历"
                        setTextColor(0xFF3577FF.toInt())
                    }
                }
            }
            // Set again on every bind so that a recycled holder reports the item it now shows.
            root.onClick {
                chatCallback?.viewPosition(item)
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is MsgAdapter.InviteMsgVH) {
            // Exposure is sent only while duuid is empty, the same condition under which the first
            // label branch is not taken.
            if (viewModel.msgChat.value?.duuid.isNullOrEmpty()) {
                // Types other than the two listed send an empty eventValue.
                val pageFrom = when (holder.chatModel?.type) {
                    "sys_invite" -> "xx_xtyy"
                    "invite" -> "xx_hryy"
                    else -> ""
                }
                if (holder.chatModel != null) {
                    // Assumes the holder's content is an InviteMsg.Content; exposed is set after
                    // the send, so a card that scrolls back into view with the same content object
                    // sends no second event.
                    val inTest = holder.chatModel?.content as InviteMsg.Content?
                    if (inTest != null && !inTest.exposed) {
                        DAHelper.DAPageChain("hrlt").apply {
                            eventType = "exposure"
                            eventValue = pageFrom
                            eventId = "sxs_1000074"
                            eventParam = holder.text
                        }.send()
                        (holder.chatModel?.content as InviteMsg.Content?)?.exposed = true
                    }
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }

    override fun onBind(
        holder: MsgAdapter.InviteMsgVH,
        position: Int,
        item: ChatModel<*>?,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.InviteMsgVH {
        // attachToParent is false because RecyclerView adds the item view itself.
        return MsgAdapter.InviteMsgVH(
            MsgItemChatPositionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

}
