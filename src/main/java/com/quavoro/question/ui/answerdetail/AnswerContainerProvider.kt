/*
 * Supplies values on demand for the answer container activity, one per index: a fragment-result
 * signal, intent extras with defaults, the pager adapter, the view-model factory and an inflated
 * title-bar binding.
 */
package com.quavoro.question.ui.answerdetail

import android.os.Bundle
import android.view.ViewGroup
import com.quavoro.question.R
import com.quavoro.question.databinding.QaViewAnswerDetailTitleBinding
import com.xiaojinzi.component.support.ParameterSupport

class AnswerContainerProvider(
    val activity: AnswerContainerActivity,
    val index: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        return when (index) {
            // Sends an empty Bundle under "key_move" to listeners on the activity's fragment
            // manager and returns Unit.
            0 -> activity.supportFragmentManager.setFragmentResult("key_move", Bundle())
            // A missing id becomes -1, a missing source becomes "" and a missing topic becomes 0.
            1 -> ParameterSupport.getLong(activity.intent, "id") ?: -1L
            2 -> activity.intent.getStringExtra("key_answer_from") ?: ""
            3 -> ParameterSupport.getLong(activity.intent, "key_answer_topic_id") ?: 0L
            4 -> AnswerDetailAdapter(activity, activity.from)
            5 -> AnswerContainerVM.factory(
                activity.from,
                activity.answerId,
                activity.topicId
            )
            else -> {
                QaViewAnswerDetailTitleBinding.bind(activity.layoutInflater.inflate(R.layout.qa_view_answer_detail_title, null, false)).apply {
                    // Inflating with a null parent leaves no layout params, so -1 (match parent)
                    // is set for both width and height.
                    root.layoutParams = ViewGroup.LayoutParams(-1, -1)
                }
            }
        }
    }
}
