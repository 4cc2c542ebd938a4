/*
 * Binds interview-invitation chat rows: onCreate inflates the row into a holder, and onBind fills
 * it from an InterviewMsg whose content holds time, place, contact and phone. The avatar is the
 * chat-level logo from the view model, not a per-message image, and Coil loads it asynchronously.
 * The body is one spannable string in which only the phone number can be tapped. The attach,
 * detach and recycle callbacks do nothing, so a reused holder shows only what onBind writes.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.message.databinding.MsgItemChatLeftNotificationBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.InterviewMsg
import com.quavoro.message.ui.chat.MsgChatViewModelViewModel
import com.quavoro.message.ui.chat.SelectableLinkMovementMethod
import com.quavoro.message.ui.chat.adapter.MsgAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class InterviewMsgListener(
    private val viewModel: MsgChatViewModelViewModel
) : BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.InterviewMsgVH> {
    /**
     * Rows that are null or not an InterviewMsg are left unchanged; for an InterviewMsg, content
     * must be non-null or the !! throws.
     */
    override fun onBind(holder: MsgAdapter.InterviewMsgVH, position: Int, item: ChatModel<*>?) {
        item ?: return
        if (item !is InterviewMsg) return
        val content = item.content!!
        holder.binding.apply {
            avatarImage.apply {
                val logoUrl = viewModel.msgChat.value?.logoUrl
                val imageLoader = SingletonImageLoader.get(context)
                // Size hints come from the view's layout params, or 0 when there are none yet;
                // enqueue returns at once and Coil sets the image on this view when loading
                // finishes.
                val request = ImageRequest.Builder(context)
                    .data(
                        buildOssUrl(layoutParams?.width ?: 0, layoutParams?.height ?: 0, logoUrl)
                    )
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
            }

            contentText.apply {
                // The time line is hidden unless showTime is set; timestamp is in seconds, so 60
                // becomes 60000 ms before it is formatted against the current calendar.
                isVisible = item.showTime
                text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
            }

            timeText.text = "邀请面试"
            titleText.apply {
                // 懒加载共享的单例
                if (SelectableLinkMovementMethod.instance == null) {
                    SelectableLinkMovementMethod.instance = SelectableLinkMovementMethod()
                }
                // A ClickableSpan is only sent taps through the view's movement method, so it is
                // assigned before the text.
                movementMethod = SelectableLinkMovementMethod.instance
                text = SpannableStringBuilder().apply {
                    val interviewCalendar = Calendar.getInstance()
                    // content.time is in seconds; the 1000L makes the product a Long, so an Int
                    // value above 2,147,483 would not overflow.
                    interviewCalendar.time = Date(content.time * 1000L)
                    append(
                        "面试时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(interviewCalendar.time)}\n"
                    )
                    append("面试地点：${content.place}\n")
                    append("联系人：${content.contact} ")
                    // Both spans cover only the appended phone number, so only that part is
                    // coloured and tappable.
                    inSpans(
                        ForegroundColorSpan(
                            0xFF3577FF.toInt()
                        ),
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                holder.binding.root.context.apply {
                                    try {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; if no activity handles it, startActivity throws and
                                        // the catch logs the error.
                                        startActivity(Intent(Intent.ACTION_DIAL).apply {
                                            data = Uri.parse("tel:${content.tel}")
                                        })
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }

                            // The empty body also skips the default link colour, so the
                            // ForegroundColorSpan alone sets the colour.
                            override fun updateDrawState(ds: TextPaint) {
                                // 不绘制下划线
                            }
                        }
                    ) {
                        append(content.tel)
                    }
                    append("\n")
                    // The supplement line is added only when the text has a non-blank character.
                    if (content.content.isNotBlank()) append("补充内容：${content.content}")
                }
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {

    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {

    }

    /**
     * Returning false lets RecyclerView discard a holder it could not recycle.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return false
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {

    }

    override fun onBind(
        holder: MsgAdapter.InterviewMsgVH,
        position: Int,
        item: ChatModel<*>?,
        payloads: List<Any>
    ) {
        super.onBind(holder, position, item, payloads)
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): MsgAdapter.InterviewMsgVH {
        return MsgAdapter.InterviewMsgVH(
            MsgItemChatLeftNotificationBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent
            )
        )
    }

}
