package com.quavoro.hr_double_push.ui.fragment

import android.view.View
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter

/** Hears a tap on a span of a live message: the tapped view and what the span stands for. */
fun interface MeetingMsgClickListener {
    fun onClickObject(view: View, clickObject: MeetingMsgAdapter.ClickObject)
}
