/*
 * Renders rows for messages the user has recalled. Grey text says the message was withdrawn, and a
 * blue " 重新编辑" link follows while the recall is less than 7200 seconds old. Tapping the link
 * checks the window again: inside it, the content goes to reEditCallback; past it, a toast is
 * shown and the adapter rebinds the row, which drops the link. The class extends OnMultiItem,
 * which gives access to adapter for that refresh.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItem
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.databinding.MsgItemChatUserWithdrawBinding
import com.quavoro.message.model.ChatModel
import com.quavoro.message.model.UserWithdrawMsg
import com.quavoro.message.ui.chat.MsgChatActionHandler
import com.quavoro.message.ui.chat.adapter.MsgAdapter.UserWithdrawMsgVH

/**
 * 用户撤回消息渲染
 */
class UserWithdrawMsgListener(
    val reEditCallback: MsgChatActionHandler,
) : OnMultiItem<ChatModel<*>, UserWithdrawMsgVH>() {

    override fun onBind(holder: UserWithdrawMsgVH, position: Int, item: ChatModel<*>?): Unit = with(holder.binding) {
        when (item) {
            is UserWithdrawMsg -> {

                // Needed so the ClickableSpan below receives taps.
                firstButton.movementMethod = LinkMovementMethod.getInstance()
                val builder = SpannableStringBuilder()
                // The builder is empty here, so the grey span covers 0 to 8, the whole 8-character
                // notice.
                val colorStartIndex = builder.length
                builder.append("你撤回了一条消息")
                builder.setSpan(
                    ForegroundColorSpan(0xff666666.toInt()), colorStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val recallTime = item.recallTime
                // 撤回两小时内可重新编辑
                if (System.currentTimeMillis() / 1000 - recallTime < 7200) {
                    val clickableSpan = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            val recallTime1 = item.recallTime
                            // Checked again at tap time because the row may have been bound long
                            // before the window ran out.
                            if (System.currentTimeMillis() / 1000 - recallTime1 < 7200) {
                                reEditCallback(item.content.toString())
                            } else {
                                widget.context.showToast("该消息超过撤回时间，不能被撤回")
                                // The position is NO_POSITION when the holder no longer maps to an
                                // adapter item, and the refresh is skipped then.
                                val currentPosition = holder.bindingAdapterPosition
                                if (currentPosition != RecyclerView.NO_POSITION) {
                                    // Rebinding runs onBind again, and since the window has
                                    // passed, the text is rebuilt without the link.
                                    adapter?.notifyItemChanged(currentPosition)
                                }
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            // Fixed blue with no underline, overriding the default link style.
                            ds.color = 0xff2684ff.toInt()
                            ds.isUnderlineText = false
                        }
                    }
                    val spStartIndex = builder.length
                    // The leading space separates the link from the notice, and the span covers 8
                    // to 13.
                    builder.append(" 重新编辑")
                    builder.setSpan(
                        clickableSpan, spStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                val spannedString = SpannedString(builder)
                firstButton.text = spannedString
            }
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): UserWithdrawMsgVH {
        return UserWithdrawMsgVH(MsgItemChatUserWithdrawBinding.inflate(LayoutInflater.from(parent.context), parent))
    }

}
