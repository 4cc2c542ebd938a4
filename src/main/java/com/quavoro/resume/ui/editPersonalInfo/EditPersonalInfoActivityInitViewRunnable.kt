package com.quavoro.resume.ui.editPersonalInfo

import androidx.appcompat.widget.LinearLayoutCompat
import com.quavoro.ktutils.view.updatePadding

class EditPersonalInfoActivityInitViewRunnable(
    private val rootLayout: LinearLayoutCompat,
    private val activity: EditPersonalInfoActivity,
) : Runnable {

    override fun run() {
        // Without an attached window there are no insets yet, so the title bar padding is left as
        // it is.
        if (rootLayout.rootWindowInsets == null) return
        // System bar insets (type mask 7) of the root layout
        val insets = cn.jiguang.ah.OooO00o_2.OooO(rootLayout, null, 7, "getInsets(...)")
        activity.binding.titleBar.apply {
            updatePadding(top = insets.top)
        }
    }
}
