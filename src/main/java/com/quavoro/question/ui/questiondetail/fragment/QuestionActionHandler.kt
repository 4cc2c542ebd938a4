/*
 * Acts as the (id, type) callback that QuestionDetailSupplier hands to AnswerAdapter. Type 1
 * routes to the qa/answer page with the id and a source tag. Type 4 opens a question detail
 * activity for the id. Every other type does nothing.
 */
package com.quavoro.question.ui.questiondetail.fragment

import com.xiaojinzi.component.impl.Router
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.utils.AnswerFromPage

class QuestionActionHandler(
    private val fragment: QuestionDetailFragment
) : (Long, Int) -> Unit {

    override fun invoke(id: Long, type: Int) {
        when (type) {
            1 -> {
                Router.with(fragment.requireContext()).host("qa").path("answer").putLong("id", id)
                    .putString("key_answer_from", if (fragment.sourceType == "new")
                        AnswerFromPage.QUESTION_DETAIL_NEW.value
                    else
                        AnswerFromPage.QUESTION_DETAIL_RECOMMEND.value)
                    .forward()
            }
            4 -> {
                QuestionDetailActivity.start(fragment.requireContext(), id)
            }
        }
    }
}
