package com.quavoro.question.ui.widget

import android.view.View
import message.ui.chat.ResumeMsgClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.widget.BubbleLayout
import com.quavoro.ktutils.core.dp2px
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.ui.chat.adapter.listener.ResumeMsgListener
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.utils.Utils

/**
 * target's type depends on mode: ReviewTextView for 0, AnswerDetailModel for 1, and
 * ResumeMsgListener otherwise. A mismatch throws ClassCastException.
 */
class ContentLongClickListener(private val target: Any, private val mode: Int) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        when (mode) {
            0 -> {
                (target as ReviewTextView).copyContent.let {
                    // Empty copy text is ignored, with no clipboard write and no toast.
                    if (it.isNotEmpty()) {
                        Utils.copyToClipboard(it)
                        target.context.showToast("复制成功")
                    }
                }
            }
            1 -> {
                Utils.copyToClipboard((target as AnswerDetailModel).content)
                view.context.showToast("复制成功")
            }
            else -> {
                val info: PopupInfo = XPopup.Builder(view.context).popupInfo
                info.OooOOOo = true
                info.OooO0OO = view
                info.OooOOoo = true
                info.OooOOO0 = true
                info.OooO0O0 = false
                // The popup attaches above the long-pressed view.
                info.popupPosition = PopupPosition.Top
                val popup = OptionMenuAttachPopup(view.context)
                // Only the withdraw item is offered, because the first menu item is hidden.
                popup.binding.firstItem.visibility = View.GONE
                popup.setItem("简历撤回", true, ResumeMsgClick(target as ResumeMsgListener, 1))
                val radius = dp2px(3, view)
                val layout: BubbleLayout = popup.bubbleContainer
                layout.setArrowRadius(radius)
                layout.invalidate()
                popup.popupInfo = info
                popup.OooOoo0()
            }
        }
        // The long press is always consumed, so no click fires after it.
        return true
    }
}
