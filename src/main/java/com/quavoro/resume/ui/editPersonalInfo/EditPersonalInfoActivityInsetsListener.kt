package com.quavoro.resume.ui.editPersonalInfo

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.quavoro.ktutils.view.updatePadding

class EditPersonalInfoActivityInsetsListener(
    private val activity: EditPersonalInfoActivity,
) : OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        val systemBars = cn.jiguang.ah.OooO00o_2.OooO0oo(v, "v", insets, 7, "getInsets(...)")
        activity.binding.titleBar.apply {
            // The title bar top padding is updated every time insets are dispatched.
            updatePadding(top = systemBars.top)
        }
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
