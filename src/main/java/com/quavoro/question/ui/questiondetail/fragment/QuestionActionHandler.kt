package com.quavoro.question.ui.questiondetail.fragment

import com.quavoro.question.ui.answerdetail.AnswerContainerActivity
import com.quavoro.question.ui.questiondetail.QuestionDetailActivity
import com.quavoro.question.utils.AnswerFromPage

class QuestionActionHandler(
    private val fragment: QuestionDetailFragment
) : (Long, Int) -> Unit {

    /**
     * Any type other than 1 or 4 is ignored. requireContext throws if the fragment is detached.
     */
    override fun invoke(id: Long, type: Int) {
        when (type) {
            1 -> {
                AnswerContainerActivity.start(
                    context = fragment.requireContext(),
                    id = id,
                    from = if (fragment.sourceType == "new")
                        AnswerFromPage.QUESTION_DETAIL_NEW.value
                    else
                        AnswerFromPage.QUESTION_DETAIL_RECOMMEND.value
                )
            }
            4 -> {
                QuestionDetailActivity.start(fragment.requireContext(), id)
            }
        }
    }
}
