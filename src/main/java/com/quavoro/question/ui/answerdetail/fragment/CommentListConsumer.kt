/*
 * Publishes each delivered comment list to the view model's latestComment, ignoring the final
 * flag.
 */
package com.quavoro.question.ui.answerdetail.fragment

import com.quavoro.question.model.CommentModel

class CommentListConsumer(
    private val viewModel: AnswerDetailFVM
) : (List<CommentModel>, Boolean) -> Unit {

    override fun invoke(list: List<CommentModel>, final: Boolean) {
        viewModel.latestComment.value = list
    }
}
