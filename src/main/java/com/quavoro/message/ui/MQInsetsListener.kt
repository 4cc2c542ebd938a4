package com.quavoro.message.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import kotlin.math.max

/**
 * The customer-service screen draws behind the system bars: its window pads itself by the status
 * bar on top and by the larger of the navigation bar and the keyboard below (the
 * SxsMQConversationActivity branch, case 15, of app.callables.CallbackHub).
 */
class MQInsetsListener : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, max(systemBars.bottom, ime.bottom))
        return insets
    }
}
