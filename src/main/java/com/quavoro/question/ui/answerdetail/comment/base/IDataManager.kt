package com.quavoro.question.ui.answerdetail.comment.base

import com.quavoro.question.ui.answerdetail.comment.CommentDataVM

/**
 * updateData receives untyped data, which each implementation must cast itself.
 */
interface IDataManager<T> {

    /**
     * 更新数据源。
     *
     * @param data 新的数据（类型由子类决定）
     * @param isLastPage 是否为最后一页
     */
    fun updateData(data: Any?, isLastPage: Boolean)

    /**
     * 点赞/取消点赞事件回调。
     */
    fun onPraiseChanged(it: CommentDataVM.PraiseInfo)

    /**
     * 删除事件回调。
     */
    fun onItemDeleted(it: CommentDataVM.DeleteItemInfo)
}
