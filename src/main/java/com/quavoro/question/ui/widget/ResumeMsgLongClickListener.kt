/*
 * Each long press builds a new popup info and a new menu. The menu gets one item, wired to
 * ResumeMsgClick with mode 1, and is then shown attached to the pressed view.
 */
package com.quavoro.question.ui.widget

import android.view.View
import message.ui.chat.ResumeMsgClick
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.widget.BubbleLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.message.ui.chat.adapter.listener.ResumeMsgListener
import com.quavoro.message.ui.dialog.OptionMenuAttachPopup

/**
 * The resume-message branch of ContentLongClickListener (its modes other than 0 and 1): a popup
 * above the long-pressed view that offers to withdraw the resume.
 */
class ResumeMsgLongClickListener(private val target: ResumeMsgListener) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        val info: PopupInfo = XPopup.Builder(view.context).popupInfo
        info.OooOOOo = true
        info.atView = view
        info.OooOOoo = true
        info.OooOOO0 = true
        info.OooO0O0 = false
        info.popupPosition = PopupPosition.Top
        val popup = OptionMenuAttachPopup(view.context)
        // The menu's first option is hidden, so the item set next is the one offered.
        popup.binding.firstOption.visibility = View.GONE
        popup.setItem("简历撤回", true, ResumeMsgClick(target, 1))
        // The arrow radius is 3 dp converted to pixels for this view. The invalidate call redraws
        // the bubble with the new radius.
        val radius = dpToPx(3, view)
        val layout: BubbleLayout = popup.bubbleContainer
        layout.setArrowRadius(radius)
        layout.invalidate()
        popup.popupInfo = info
        popup.show()
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
