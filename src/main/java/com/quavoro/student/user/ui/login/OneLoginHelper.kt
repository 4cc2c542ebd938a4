/*
 * Holds one-key login state shared by its action handlers: a weak activity reference, a business
 * code, the pending action and the privacy overlay.
 */
package com.quavoro.student.user.ui.login

import android.widget.FrameLayout
import java.lang.ref.WeakReference

class OneLoginHelper(activity: LoginActivity) {

    val activityRef = WeakReference(activity)
    val bizCode = "yjdl"

    // Action to resume once privacy is accepted: 0 QQ, 1 WeChat, 2 Weibo, 3 one-key login
    var pendingAction = 3

    var privacyView: FrameLayout? = null

    companion object {
        /**
         * Scales against a 778-unit design, so designWidth 1556 and 100 give 1556/778*100 = 200.
         * toInt() truncates the result.
         */
        @JvmStatic
        fun scaleByDesignWidth(pixelOnDesignWidth: Float, designWidth: Int): Int {
            val designOnScreenWith = 778f
            return (designWidth.toFloat() / designOnScreenWith * pixelOnDesignWidth).toInt()
        }
    }
}
