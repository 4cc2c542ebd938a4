package com.quavoro.question.ui.message

import com.quavoro.job.ui.search.category.adapter.ActionDispatcher
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.answerdetail.comment.ReviewContainerDialogFragment
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.dialog.InputDialog

/**
 * handlerId picks the action. Any id other than 0 to 3 opens the review dialog, so every
 * MessageModel caller past 3 lands there.
 */
class QAMessageListActions(private val fragment: QAMessageListFragment, private val handlerId: Int) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        when (handlerId) {
            0 -> {
                val postInputInfo = it as InputDialog.PostInputInfo
                fragment.viewModel.postReviewInfo(postInputInfo)
            }
            1 -> {
                val messageModel = it as MessageModel
                // A null isPraise counts as not praised, so the tap sends agree.
                if (messageModel.isPraise == true) {
                    fragment.viewModel.cancelAgree(messageModel.answerId)
                } else {
                    fragment.viewModel.agree(messageModel.answerId)
                }
            }
            2 -> {
                val isLoading = it as Boolean?
                if (isLoading == null) {
                    fragment.inputDialog.setLoading(false)
                } else {
                    fragment.showToast("回复成功")
                    fragment.inputDialog.setLoading(isLoading)
                }
            }
            3 -> {
                val messageModel = it as MessageModel
                CompleteUserNameDialog.showIfNeeded(
                    fragment.requireContext(),
                    ActionDispatcher(25, messageModel, fragment)
                )
            }
            else -> {
                val messageModel = it as MessageModel
                // The question, answer, comment and reply ids from the message locate the thread
                // the dialog opens.
                ReviewContainerDialogFragment.newInstance(
                    messageModel.questionId,
                    messageModel.answerId,
                    false,
                    messageModel.commentsId,
                    messageModel.replyId,
                    null
                ).show(fragment.parentFragmentManager, "ReviewContainerFragment")
            }
        }
    }
}
