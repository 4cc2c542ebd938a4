package com.quavoro.tv.ui.little

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import cn.jiguang.ah.OooO00o_2
import com.quavoro.ktutils.view.applyPadding

internal class SystemBarInsetsListener : OnApplyWindowInsetsListener {

    /**
     * Returns the insets unconsumed and pads only the bottom.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return insets.also {
            val systemBarInsets = OooO00o_2.OooO0oo(v, "v", insets, 7, "getInsets(...)")
            v.applyPadding(bottom = systemBarInsets.bottom)
        }
    }
}
