package com.quavoro.question.ui.answerdetail.comment.base

import androidx.lifecycle.Observer
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

/**
 * Forwards one of [CommentDataVM]'s events to [manager]; [kind] names the LiveData it watches:
 * 0 addItem, 1 deleteItem, 2 praiseItem, 3 replyTotal. Null values (the reset state) are skipped.
 */
class DataManagerObserver(
    private val manager: DataManagerBase<*>,
    private val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (value as CommentDataVM.AddItemInfo?)?.let { manager.updateData(it.item, false) }
            1 -> (value as CommentDataVM.DeleteItemInfo?)?.let { manager.onItemDeleted(it) }
            2 -> (value as CommentDataVM.PraiseInfo?)?.let { manager.onPraiseChanged(it) }
            else -> (value as CommentDataVM.CommentReplyTotal?)?.let { manager.onReplyTotalUpdated(it) }
        }
    }
}
