/*
 * Supplies a MeetingMsgAdapter.MsgCellSpan on demand as a Kotlin Function0, keeping the click
 * object and the fragment callback it needs until invoke is called.
 */
package com.quavoro.hr_double_push.ui.fragment.adapter;

import com.quavoro.hr_double_push.ui.fragment.PushingFragment$meetingMsgAdapter$2$1;

import kotlin.jvm.functions.Function0;

public final class MsgCellSpanProvider implements Function0 {

    public final int selector;
    public final PushingFragment$meetingMsgAdapter$2$1 callback;
    public final MeetingMsgAdapter.ClickObject clickObject;

    public MsgCellSpanProvider(MeetingMsgAdapter.ClickObject clickObject, PushingFragment$meetingMsgAdapter$2$1 callback, int selector) {
        this.selector = selector;
        this.clickObject = clickObject;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        PushingFragment$meetingMsgAdapter$2$1 callback = this.callback;
        MeetingMsgAdapter.ClickObject clickObject = this.clickObject;

        // Both branches build the same span from the same two fields, so the selector does not
        // change the result, and each call returns a new MsgCellSpan.
        switch (selector) {
            case 0: {
                int stable = MsgChatVH.stable;
                return new MeetingMsgAdapter.MsgCellSpan(clickObject, callback);
            }
            default: {
                int stable = MsgChatVH.stable;
                return new MeetingMsgAdapter.MsgCellSpan(clickObject, callback);
            }
        }
    }
}
