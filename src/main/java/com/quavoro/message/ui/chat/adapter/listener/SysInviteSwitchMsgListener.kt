/*
 * Shows a fixed system notice that HR has turned on automatic invitations, followed by a tappable
 * "点击设置" that opens the settings screen. onCreate inflates the row without attaching it to the
 * parent. onBind ignores the item and position and rebuilds the same spannable text on every bind,
 * so every row of this type looks identical. The link reaches settings through a SettingService
 * looked up from ServiceManager when tapped, not when bound.
 */
package com.quavoro.message.ui.chat.adapter.listener

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener
import com.quavoro.ktutils.core.getColor
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemChatSystemInviteSwitchBinding
import com.quavoro.message.model.ChatModel
import com.quavoro.message.ui.chat.adapter.MsgAdapter.SysInviteSwitchMsgVH
import com.quavoro.setting_export.SettingService
import com.xiaojinzi.component.impl.service.ServiceManager

class SysInviteSwitchMsgListener: OnMultiItemAdapterListener<ChatModel<*>, SysInviteSwitchMsgVH> {
    override fun onBind(holder: SysInviteSwitchMsgVH, position: Int, item: ChatModel<*>?) = holder.binding.run {
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod; without
        // this line the link would be drawn but tapping it would do nothing.
        rootView.movementMethod = LinkMovementMethod.getInstance()
        val builder = SpannableStringBuilder()
        builder.append("HR已开启系统智能邀约，不想接收？")
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The lookup happens at click time, and the safe call skips the launch when it
                // yields null.
                ServiceManager.get(SettingService::class)?.launchSetting(holder.binding.root.context)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Replaces the default link styling with the theme colour and no underline.
                ds.color = holder.getColor(R.color.im_img_text_color)
                ds.isUnderlineText = false
            }
        }
        // The start index is taken before appending, so the span covers only "点击设置": the
        // 17-character prefix puts it at 17 to 21.
        val spStartIndex = builder.length
        builder.append("点击设置")
        builder.setSpan(clickableSpan, spStartIndex, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The TextView receives an immutable snapshot of the builder.
        val spannedString = SpannedString(builder)
        rootView.text = spannedString
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): SysInviteSwitchMsgVH {
        val binding = MsgItemChatSystemInviteSwitchBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
        return SysInviteSwitchMsgVH(binding)
    }
}
