package com.quavoro.resume.ui.educationexperience

import androidx.appcompat.widget.LinearLayoutCompat
import cn.jiguang.ah.OooO00o_2

class SystemBarPaddingRunnable(private val target: LinearLayoutCompat) : Runnable {

    override fun run() {
        // rootWindowInsets is null until the view is attached to a window. In that case the
        // current padding is left as it is.
        if (target.rootWindowInsets == null) return
        val insets = OooO00o_2.OooO(target, null, 7, "getInsets(...)")
        // Left and right padding are kept. Top and bottom are replaced rather than added to, so
        // running this again does not stack padding.
        target.setPadding(target.paddingLeft, insets.top, target.paddingRight, insets.bottom)
    }
}
