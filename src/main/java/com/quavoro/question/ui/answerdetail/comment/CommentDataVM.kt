/*
 * Holds shared comment state as LiveData for observers: add, praise and delete events, per-answer
 * counts, reply totals and the send button state. The count methods copy replyCountMap, change the
 * copy and publish it. Every method assigns .value, which LiveData allows only on the main thread.
 */
package com.quavoro.question.ui.answerdetail.comment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.question.model.FirstReplyModel
import com.quavoro.question.ui.widget.ShapeLoadingBtn

class CommentDataVM : BaseViewModel() {
    companion object {
        /**
         * Ignores modelClass and always builds a fresh CommentDataVM.
         */
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return CommentDataVM() as T
            }
        }
    }

    val commentTotal = MutableLiveData<Int?>()

    /** 各评论的评论总数&总评论数 */
    val replyCountMap = MutableLiveData<Map<Long, Int>?>(HashMap())

    /** 评论的数据更新，添加到列表头部吗，或任意位置 */
    val addItem = MutableLiveData<AddItemInfo?>()

    /** 评论的点赞/取消点赞 */
    val praiseItem = MutableLiveData<PraiseInfo?>()

    /** 评论的删除 */
    val deleteItem = MutableLiveData<DeleteItemInfo?>()

    /** 提交评论功能触发 */
    val addedAnswerId = MutableLiveData<Long?>()

    /** 评论的评论总数及第一条评论内容更新 */
    val replyTotal = MutableLiveData<CommentReplyTotal?>()

    /**发送按钮状态 */
    val btnState = MutableLiveData<Pair<ShapeLoadingBtn.BtnState?, String?>>()

    data class CommentReplyTotal(
        val answerId: Long,
        val commentId: Long,
        val replyTotal: Int,
        val replyInfo: FirstReplyModel?
    )

    data class AddItemInfo(val answerId: Long, val item: Any)

    init {
        // Clears the one-shot event values, then starts the send button as DISABLE with no text.
        resetLiveData()
        btnState.value = Pair(ShapeLoadingBtn.BtnState.DISABLE, null)
    }

    /**
     * Sets the event holders to null, while replyCountMap, replyTotal and btnState keep their
     * values.
     */
    fun resetLiveData() {
        addedAnswerId.value = null
        commentTotal.value = null
        addItem.value = null
        praiseItem.value = null
        deleteItem.value = null
    }

    /**
     * 添加评论
     */
    fun addComment(answerId: Long, commentId: Any) {
        // Adds one to the answer's entry in replyCountMap, or sets it to 1 when absent, before
        // publishing the new item and the answer id.
        updatePraiseCount(answerId, true, 0)
        addItem.value = AddItemInfo(answerId, commentId)
        addedAnswerId.value = answerId
    }

    /**
     * 更新评论及回复数量
     */
    fun updateReplyCount(count: Int, answerId: Long) {
        // A null map means no update. Otherwise the code works on a copy, so the published map is
        // replaced rather than changed in place.
        val temp = replyCountMap.value?.let { HashMap(it) } ?: return
        temp[answerId] = count
        // Key -1 flips sign on each call, starting from -1 when missing: absent, then -1, 1, -1.
        temp[-1] = -(temp[-1] ?: 1)
        replyCountMap.value = temp
    }

    data class PraiseInfo(
        val answerId: Long,
        val type: Int,
        val targetId: Long,
        val success: Boolean,
        val firstReplyId: Long
    )

    /**
     * 更新喜欢数量
     */
    fun updatePraiseCount(answerId: Long, isPraise: Boolean, totalCount: Int) {
        replyCountMap.value?.let {
            val temp = HashMap(it)
            // 初始喜欢数量为null
            if (temp[answerId] == null)
                // The first update for an answer sets 1 on praise and 0 on unpraise, ignoring
                // totalCount.
                temp[answerId] = if (isPraise) 1 else 0
            else {
                val count = temp[answerId] ?: 0
                // Unpraising at 0 stays 0. Otherwise a praise adds totalCount + 1 and an unpraise
                // subtracts totalCount + 1, so 5 with totalCount 2 becomes 8 or 2.
                temp[answerId] = if (count == 0 && !isPraise)
                    0
                else count + (if (isPraise) totalCount + 1 else -(totalCount + 1))
            }
            replyCountMap.value = temp
        }
    }

    data class DeleteItemInfo(
        val answerId: Long,
        val type: Int,
        val targetId: Long,
        val commentId: Long,
        val firstReplyId: Long,
        val replyTotal: Int
    )

}
