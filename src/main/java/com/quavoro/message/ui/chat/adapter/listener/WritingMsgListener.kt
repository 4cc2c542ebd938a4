/*
 * Renders a chat item that invites the user to a written test: a header with the chat's logo, an
 * optional time line and a multi-line body built as styled text. Binding runs avatar, then time,
 * then body. The body lists the test time, the mode, a link or a place, an optional contact line
 * and an optional note. The link and the phone number are clickable spans whose taps open a web
 * page or the phone dialer. Other view-lifecycle callbacks do nothing.
 */
package com.quavoro.message.ui.chat.adapter.listener

import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import coil3.load

import com.chad.library.adapter4.BaseMultiItemAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.message.databinding.MsgItemChatLeftNotificationBinding
import com.quavoro.message.formatMessageTime
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.WritingMsg
import com.quavoro.message.openWebPage
import com.quavoro.message.ui.chat.MsgChatViewModelViewModel
import com.quavoro.message.ui.chat.SelectableLinkMovementMethod
import com.quavoro.message.ui.chat.adapter.MsgAdapter

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The view model is read only for the current chat's logo URL, so every bound item shows the same
 * avatar.
 */
class WritingMsgListener(private val viewModel: MsgChatViewModelViewModel) :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<ChatModel<*>, MsgAdapter.WritingMsgVH> {
    override fun onCreate(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MsgAdapter.WritingMsgVH {
        val binding = MsgItemChatLeftNotificationBinding.inflate(LayoutInflater.from(parent.context), parent)
        return MsgAdapter.WritingMsgVH(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Returning false tells RecyclerView not to reuse a view it could not recycle cleanly.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = false

    override fun onBind(
        holder: MsgAdapter.WritingMsgVH,
        position: Int,
        item: ChatModel<*>?
    ) {
        // Items of any other type are left unbound. The cast below throws if a WritingMsg ever
        // carries another content type.
        if (item is WritingMsg) {
            val content = item.content as WritingMsg.Content
            holder.binding.run {
                avatarImage.apply {
                    // The image URL is sized from the avatar's layout params, falling back to 0
                    // for width or height when the view has none yet.
                    val data = viewModel.msgChat.value?.logoUrl
                    load(
                        buildOssUrl(
                            layoutParams?.width ?: 0,
                            layoutParams?.height ?: 0,
                            data
                        )
                    )
                }
                contentText.apply {
                    visibility = if (item.showTime) View.VISIBLE else View.GONE
                    // The timestamp is in seconds and is multiplied by 1000 to get the
                    // milliseconds the formatter takes.
                    text = (item.timestamp * 1000).formatMessageTime(Calendar.getInstance())
                }
                timeText.text = "邀请笔试"
                // The movement method is created once and shared by all items. It is installed
                // before the text so the clickable spans below have a handler for taps.
                if (SelectableLinkMovementMethod.instance == null) {
                    SelectableLinkMovementMethod.instance = SelectableLinkMovementMethod()
                }
                SelectableLinkMovementMethod.instance.also { methodInstance ->
                    titleText.movementMethod = methodInstance
                }
                titleText.text = SpannableStringBuilder().apply {
                    val cal = Calendar.getInstance()
                    // writtenTime is in seconds, like timestamp, so it is scaled to milliseconds
                    // before the date is built.
                    cal.time = Date(content.writtenTime*1000)
                    append("笔试时间：${SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(cal.time)}\n")
                    // Any value other than exactly "online", including an empty one, counts as an
                    // offline test.
                    append("笔试方式：${if (content.writtenType == "online") "线上笔试" else "线下笔试"}\n")
                    val isOnlineWritten = content.writtenType == "online"
                    val addressStr = content.address
                    if (isOnlineWritten) {
                        append("笔试链接：")
                        // The colour span and an empty updateDrawState keep ClickableSpan's
                        // default link styling from being applied, so the link takes this blue and
                        // no underline.
                        val spans = arrayOf<Any>(
                            ForegroundColorSpan(0xFF3577FF.toInt()),
                            object : ClickableSpan() {
                                override fun onClick(widget: View) {
                                    holder.binding.rootLayout.context.openWebPage(content.address)
                                }

                                override fun updateDrawState(ds: TextPaint) {
                                }

                            }
                        )
                        // start is recorded before the address is appended. With 30 chars already
                        // present and a 20-char address, the spans cover 30..50.
                        // INCLUSIVE_EXCLUSIVE keeps the "\n" appended next outside the link.
                        var start = length
                        append(addressStr)
                        spans.forEach {
                            setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                        append("\n")
                    } else {
                        append("笔试地点：${addressStr}\n")
                    }
                    content.contact.let { contactStr ->
                        if (contactStr.isNotEmpty() || content.tel.isNotEmpty()) {
                            append("联系人：")
                            if (contactStr.isNotEmpty()) {
                                append("${contactStr} ")
                            }
                            content.tel.let { tel ->
                                if (tel.isNotEmpty()) {
                                    val spans = arrayOf<Any>(
                                        ForegroundColorSpan(0xFF3577FF.toInt()),
                                        object : ClickableSpan() {
                                            override fun onClick(widget: View) {
                                                holder.binding.rootLayout.context.run {
                                                    // The dial intent is wrapped in a catch so that a
                                                    // failure to start an activity, such as a device
                                                    // with no dialer, is only logged instead of crashing
                                                    // the tap.
                                                    try {
                                                        val intent = Intent(Intent.ACTION_DIAL)
                                                        intent.data = Uri.parse("tel:$tel")
                                                        startActivity(intent)
                                                    } catch (e: Exception) {
                                                        e.printStackTrace()
                                                    }
                                                }
                                            }

                                            override fun updateDrawState(ds: TextPaint) {
                                            }

                                        }
                                    )
                                    // Same span range rule as the link: only the phone digits are
                                    // clickable, not the preceding name.
                                    var start = length
                                    append(tel)
                                    spans.forEach {
                                        setSpan(it, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                                    }
                                }
                            }
                            append("\n")
                        }
                    }
                    content.other.let { other ->
                        if (other.isNotBlank()) {
                            append("补充内容：${other}")
                        }
                    }
                }
            }
        }
    }

}
