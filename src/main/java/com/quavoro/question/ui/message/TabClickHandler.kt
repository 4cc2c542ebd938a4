/*
 * Runs one of five actions chosen by handlerId. Ids 0 to 3 expect a View argument and move the
 * QAMessageFragment target's pager to that page. Any other id stores the second element of a Pair
 * argument into a Ref.ObjectRef target. A wrong argument or target type throws ClassCastException.
 */
package com.quavoro.question.ui.message

import android.view.View
import kotlin.jvm.internal.Ref

class TabClickHandler(private val target: Any, private val handlerId: Int) : Function1<Any?, Unit> {

    override operator fun invoke(it: Any?) {
        when (handlerId) {
            0 -> {
                it as View
                (target as QAMessageFragment).binding.vp2.currentItem = 0
            }
            1 -> {
                it as View
                (target as QAMessageFragment).binding.vp2.currentItem = 1
            }
            2 -> {
                it as View
                (target as QAMessageFragment).binding.vp2.currentItem = 2
            }
            3 -> {
                it as View
                (target as QAMessageFragment).binding.vp2.currentItem = 3
            }
            else -> {
                // Keeps the second value of the state pair in the given reference
                val state = it as Pair<*, *>
                // The cast is unchecked because the type argument is erased at run time.
                @Suppress("UNCHECKED_CAST")
                (target as Ref.ObjectRef<Any?>).element = state.second
            }
        }
    }
}
