/*
 * Passes comment results into CommentDetailVM: kind 0 expects a CommentModel and sets
 * commentSuccess to true, and any other kind stores an Int in refreshFlag.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import com.quavoro.question.model.CommentModel

class CommentViewModelCallback(
    private val vm: CommentDetailVM,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as CommentModel
                vm.commentSuccess.value = true
            }
            else -> {
                vm.refreshFlag.value = value as Int
            }
        }
    }
}
