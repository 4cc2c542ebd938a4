/*
 * A click listener that ignores every ClickObject passed to it.
 */
package com.quavoro.tv.ui.sxhbase.adapter

class NoOpClickListener : ((MeetingMsgAdapter.ClickObject) -> Unit) {
    override fun invoke(obj: MeetingMsgAdapter.ClickObject) = Unit
}
