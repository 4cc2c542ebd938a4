/*
 * Supplies one string from the opinion screen's intent: index 0 returns the hint text (possibly
 * null), any other index returns the form type, defaulting to 意见反馈 when absent.
 */
package com.quavoro.setting.ui.feedback.opinion

import com.xiaojinzi.component.support.ParameterSupport

class OpinionArgsProvider(private val activity: OpinionActivity, private val caseIndex: Int) : Function0<String?> {
    override fun invoke(): String? {
        when (caseIndex) {
            0 -> return ParameterSupport.getString(activity.intent, "option_hint_text")
            else -> return ParameterSupport.getString(activity.intent, "key_form_type") ?: "意见反馈"
        }
    }
}
