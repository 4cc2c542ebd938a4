/*
 * Supplies values for the question detail screen, with the type choosing which one: the question
 * id, the view model factories, the tab adapter, the tab navigator or the title bar binding. The
 * result is typed Any, so callers must cast it to the type they expect.
 */
package com.quavoro.question.ui.questiondetail

import android.view.ViewGroup
import com.quavoro.question.databinding.QaViewQuesitonDetailTitleBinding
import com.quavoro.question.ui.answer.AnswerViewModel
import com.xiaojinzi.component.support.ParameterSupport
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class QuestionDetailProvider(
    private val activity: QuestionDetailActivity,
    private val type: Int,
) : () -> Any {

    override fun invoke(): Any = when (type) {
        // If the intent has no id, the value is -1.
        0 -> ParameterSupport.getLong(activity.intent, "id") ?: -1L
        1 -> QuestionDetailViewModel.factory(activity.questionId)
        2 -> AnswerViewModel.factory(activity.questionId)
        /**
         * Tab栏的适配器
         */
        3 -> QuestionTabAdapter(QuestionDetailActivity.questionDetailList, QuestionDetailCallback(activity, 8))
        /**
         * Tab栏的指示器
         */
        4 -> CommonNavigator(activity).apply {
            isAdjustMode = false
            // Reading tabAdapterLazy.value creates the tab adapter if it does not exist yet.
            adapter = activity.tabAdapterLazy.value
        }
        // 标题栏
        else -> QaViewQuesitonDetailTitleBinding.inflate(activity.layoutInflater).apply {
            // The title bar root fills its parent in both directions.
            root.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

}
