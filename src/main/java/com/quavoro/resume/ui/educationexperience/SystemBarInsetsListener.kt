package com.quavoro.resume.ui.educationexperience

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cn.jiguang.ah.OooO00o_2

class SystemBarInsetsListener: OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val sysBarInsets = OooO00o_2.OooO0oo(v, "v", insets, 7, "getInsets(...)")
        // Top and bottom padding are overwritten, not added to, so repeated inset dispatches leave
        // the same padding. Left and right are kept.
        v.setPadding(v.paddingLeft, sysBarInsets.top, v.paddingRight, sysBarInsets.bottom)
        // The insets are returned unchanged, so child views still receive them.
        return insets
    }
}
