/*
 * Routes a one-argument callback to one of two actions picked by an integer code, casting the
 * stored target to the type that action needs.
 */
package com.quavoro.job.ui.home.campus.popup

import com.quavoro.message.databinding.MsgActivityInteractionNoticeBinding
import com.quavoro.tv.ui.playback.PlaybackEventHandler

/**
 * Shared callback whose behaviour is selected by [actionType]; [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val actionType: Int
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (actionType) {
            // Code 8 returns the pager to its first page, and skips the assignment when it is
            // already there.
            8 -> {
                val at = target as MsgActivityInteractionNoticeBinding
                if (at.viewPager.currentItem != 0) {
                    at.viewPager.currentItem = 0
                }
            }
            // Code 21 passes the argument, cast to Int, to the handler; any other code does
            // nothing.
            21 -> {
                val view = p1 as Int
                val at = target as PlaybackEventHandler
                at.invoke(view)
            }
        }
    }
}
