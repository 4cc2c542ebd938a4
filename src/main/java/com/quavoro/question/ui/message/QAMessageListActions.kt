package com.quavoro.question.ui.message

import com.quavoro.ktutils.core.showToast
import com.quavoro.question.model.MessageModel
import com.quavoro.question.ui.dialog.CompleteUserNameDialog
import com.quavoro.question.ui.dialog.InputDialog
import com.xiaojinzi.component.impl.Router

/**
 * handlerId picks the action. Any id other than 0 to 3 opens the message's answer, so every
 * MessageModel caller past 3 lands there.
 */
class QAMessageListActions(private val fragment: QAMessageListFragment, private val handlerId: Int) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        when (handlerId) {
            0 -> {
                val postInputInfo = it as InputDialog.PostInputInfo
                fragment.messageViewModel.postReviewInfo(postInputInfo)
            }
            1 -> {
                val messageModel = it as MessageModel
                // A null isPraise counts as not praised, so the tap sends agree.
                if (messageModel.isPraise == true) {
                    fragment.messageViewModel.cancelAgree(messageModel.answerId)
                } else {
                    fragment.messageViewModel.agree(messageModel.answerId)
                }
            }
            2 -> {
                val isLoading = it as Boolean?
                if (isLoading == null) {
                    fragment.inputDialog?.setLoading(false)
                } else {
                    fragment.requireContext().showToast("回复成功")
                    fragment.inputDialog?.setLoading(isLoading)
                }
            }
            3 -> {
                val messageModel = it as MessageModel
                // Once the name is complete the reply input opens for this message.
                CompleteUserNameDialog.showIfNeeded(fragment.requireContext()) {
                    if (it) fragment.showInputDialog(messageModel)
                }
            }
            else -> {
                val messageModel = it as MessageModel
                // The comment thread (review container) belongs to the answer pages, which are not
                // built yet: the message's answer opens by its route.
                Router.with(fragment.requireContext()).host("qa").path("answer")
                    .putLong("id", messageModel.answerId).forward()
            }
        }
    }
}
