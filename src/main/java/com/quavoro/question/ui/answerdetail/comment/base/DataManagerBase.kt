/*
 * Holds a comment list for one commentId and keeps it in step with CommentDataVM: the constructor
 * registers four CommentEventObserver instances, each given this manager and a distinct branch
 * number, on the addItem, deleteItem, praiseItem and replyTotal LiveData. Subclasses supply
 * updateData and the praise and delete callbacks and push results out through notifyDataChanged.
 * unregisterObservers must be called when done, since observeForever has no lifecycle to remove
 * the observers.
 */
package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.ui.answerdetail.comment.CommentDataVM
import com.quavoro.question.ui.answerdetail.comment.second.ReplyViewModelCallback
import com.quavoro.question.ui.answerdetail.comment.second.ReplyViewModelDispatcher
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentViewModelCallback

/**
 * 评论数据管理器基类。
 *
 * 封装了评论列表的核心数据管理逻辑：
 * - 评论列表（[items]）
 * - LiveData 观察者的注册与注销（通过 [commentDataVM]）
 * - 数据变更通知（[onDataChanged]）
 */
abstract class DataManagerBase<T>(
    val commentId: Long,
    val commentDataVM: CommentDataVM
) : IDataManager<T> {

    /** 底层数据存储 */
    var items: ArrayList<T> = ArrayList()

    var adapter: ReplyViewModelCallback? = null

    /** 是否有更多数据可加载 */
    var hasMore: Boolean = false

    /** 当前加载的筛选文本，为空时通知列表的第二个参数为 true */
    open var filterText: String? = null

    var replyListener: ReplyViewModelDispatcher? = null

    var thirdPartyHelper: CommentViewModelCallback? = null

    var onReplyTotalChanged: ((CommentDataVM.CommentReplyTotal) -> Unit)? = null

    var onDataChanged: ((ArrayList<T>, Boolean) -> Unit)? = null

    /** Told the page state when the server marks the data as an error (8). */
    var mDataStateIsError: (Int) -> Unit = {}

    /** [CommentDataVM.addItem] 的观察者 */
    val commentListener = CommentEventObserver(this, 0)

    /** [CommentDataVM.deleteItem] 的观察者 */
    val deleteListener = CommentEventObserver(this, 1)

    /** [CommentDataVM.praiseItem] 的观察者 */
    val replyTotalListener = CommentEventObserver(this, 2)

    /** [CommentDataVM.replyTotal] 的观察者 */
    val refreshListener = CommentEventObserver(this, 3)

    /**
     * This runs in the base constructor, before subclass fields are set, and LiveData delivers any
     * value it already holds to an observeForever observer at registration.
     */
    init {
        // 初始化时重置 ViewModel 的 LiveData 状态
        commentDataVM.resetLiveData()

        commentDataVM.addItem.observeForever(commentListener)
        commentDataVM.deleteItem.observeForever(deleteListener)
        commentDataVM.praiseItem.observeForever(replyTotalListener)
        commentDataVM.replyTotal.observeForever(refreshListener)
    }

    open fun onReplyTotalUpdated(it: CommentDataVM.CommentReplyTotal) {

    }

    /**
     * 注销 LiveData 观察者并清空数据。
     */
    fun unregisterObservers() {
        commentDataVM.addItem.removeObserver(commentListener)
        commentDataVM.deleteItem.removeObserver(deleteListener)
        commentDataVM.praiseItem.removeObserver(replyTotalListener)
        commentDataVM.replyTotal.removeObserver(refreshListener)
        // With the callback nulled, later notifyDataChanged calls do nothing.
        onDataChanged = null
        items.clear()
    }

    /** 通知列表刷新 */
    open fun notifyDataChanged() {
        // Example: filterText null or "" gives true, "abc" gives false; a new ArrayList is passed,
        // so later edits to items don't reach the receiver's list.
        val isEmpty = filterText.isNullOrEmpty()
        onDataChanged?.invoke(ArrayList(items), isEmpty)
    }

    companion object {
        /**
         * 将指定索引处的元素替换为新值，索引越界时不处理。
         */
        fun <E> MutableList<E>.replaceAt(index: Int, newItem: E) {
            // Example: size 3, index 3 changes nothing; index 1 removes and reinserts at 1,
            // keeping size 3.
            if (index < 0 || index >= this.size) return
            this.removeAt(index)
            this.add(index, newItem)
        }
    }
}
