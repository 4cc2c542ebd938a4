/*
 * Supplies values for ChooseCityActivity by kind: limits and modes read from the launching intent
 * with fallbacks, the title bar's confirm button, or, for any other kind, a data reload that
 * returns Unit.
 */
package com.quavoro.resume.ui.choosecity

import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.ktutils.view.onClick
import com.xiaojinzi.component.support.ParameterSupport

class ChooseCityValueProvider(
    private val activity: ChooseCityActivity,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // chooseType 1 allows one pick; otherwise a count above 1 is used, else 3, so a
                // count of 1 with chooseType 0 gives 3.
                when {
                    activity.chooseType == 1 -> 1
                    activity.countLazy.value > 1 -> activity.countLazy.value
                    else -> 3
                }
            }
            1 -> ParameterSupport.getInt(activity.intent, "count", 1) ?: 1
            2 -> ParameterSupport.getInt(activity.intent, "key_mode")
                ?: if (activity.countLazy.value == 1) 1 else 0
            3 -> ParameterSupport.getString(activity.intent, "excludes")?.split(",")
            4 -> {
                val bar = ResumeViewTitleBarRightBtnBinding.inflate(activity.layoutInflater, activity.viewBinding.titleBar)
                bar.rootLayout.text = "确定"
                // Tapping the button runs action kind 3, which calls returnResult on the activity.
                bar.rootLayout.onClick(ChooseCityActionHandler(activity, 3))
                bar
            }

            else -> {
                activity.viewModel.loadData()
                Unit
            }
        }
    }
}
