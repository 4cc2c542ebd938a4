/*
 * Handles both outcomes of a campus position load as one callback chosen by i: 0 puts the list
 * into the activity's adapter, any other value toasts the Throwable's message, and both stop the
 * refresh spinner.
 */
package com.quavoro.activity.job.campusposition

import com.quavoro.ktutils.core.showToast

/**
 * 校园职位列表的结果回调：i 为 0 时处理加载成功的列表，否则处理加载失败的异常。
 */
class CampusPositionResultHandler(val activity: CampusPositionActivity, val i: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (i) {
            0 -> {
                // p1 must be an ArrayList when i is 0, or this cast throws.
                val list = p1 as ArrayList<Any>
                with(activity.viewBinding) {
                    refreshLayout.isRefreshing = false
                    activity.adapter.apply {
                        this@apply.items = list
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val throwable = p1 as Throwable
                with(activity.viewBinding) {
                    refreshLayout.isRefreshing = false
                    activity.showToast(throwable.message)
                }
            }
        }
    }
}
