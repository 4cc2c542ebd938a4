/*
 * Runs a list of PushCondition steps one at a time. build() hands the Builder's list to a new
 * chain, and each proceed() runs the step at index after moving index forward. A step continues
 * the chain by calling proceed() itself. After the last step, the next proceed() resets index to 0
 * and stops.
 */
package com.quavoro.hr_double_push.chain.base

import android.content.Context

class BelleRio {

    private var conditions: ArrayList<PushCondition>? = null

    internal var index = 0

    /**
     * 调用该函数，继续向下分发
     */
    fun proceed() {
        when {
            index < 0 -> return
            conditions == null -> return

            index == conditions!!.size -> {
                // 全部分发完毕，重置下标
                index = 0
                return
            }

            index > conditions!!.size -> return

            else -> {

                val interceptor = conditions!![index]
                // Moved forward before handle, so a proceed() call made inside handle runs the
                // next step rather than this one again.
                index++
                interceptor.handle(this)
            }
        }
    }

    class Builder(context: Context) {

        private val interceptorList by lazy(LazyThreadSafetyMode.NONE) { arrayListOf<PushCondition>() }

        fun addInterceptor(interceptor: PushCondition) {
            // Duplicates are judged by equals, so adding an equal condition a second time is
            // ignored.
            if (!interceptorList.contains(interceptor)) {
                interceptorList.add(interceptor)
            }
        }

        /** The chain over the conditions added, in the order they were added. */
        fun build(): BelleRio = BelleRio().also { it.conditions = interceptorList }

    }

    companion object
}
