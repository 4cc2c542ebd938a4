/*
 * Supplies values for the activity, chosen by the integer code given at construction. Code 0
 * yields the initial page index from the intent. Any other code builds a MagicIndicator that is
 * centred in a FrameLayout parent, with content width and full height. The result is Any?, so
 * callers must cast it.
 */
package com.quavoro.message.ui.invite

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.xiaojinzi.component.support.ParameterSupport
import net.lucode.hackware.magicindicator.MagicIndicator

class ActivityInitLambda(private val activity: InviteAnswerActivity, private val filterExpression: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (filterExpression) {
            0 -> {
                // Initial page: the "hot" tab opens page 1, anything else page 0
                var intent = activity.intent
                // A missing "tab" extra defaults to "invite", which maps to 0, as does every value
                // other than "hot".
                return when(ParameterSupport.getString(intent, "tab") ?: "invite"){
                    "hot" -> 1
                    else -> 0
                }
            }
            else -> {
                return MagicIndicator(activity).also {
                    it.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT).apply {
                        gravity = Gravity.CENTER
                    }
                }
            }
        }
    }
}
