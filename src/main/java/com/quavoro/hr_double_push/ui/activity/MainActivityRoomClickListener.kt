/*
 * Opens the push stream page for a tapped room and records an analytics event, or shows a failure
 * toast when the room id is unusable.
 */
package com.quavoro.hr_double_push.ui.activity

import android.content.Intent
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.adapter.LiveRoomAdapter
import com.quavoro.hr_double_push.model.LiveRoom
import com.quavoro.ktutils.core.showToast

/**
 * MainActivity 的房间点击监听器
 */
class MainActivityRoomClickListener(private val activity: MainActivity) : LiveRoomAdapter.OnRoomClickListener {
    override fun onRoomClick(liveRoom: LiveRoom) {
        val roomId = liveRoom.id
        // A zero id is treated as invalid: only a toast is shown, and no page or event follows.
        if (roomId.toString().isEmpty() || roomId == 0L) {
            activity.showToast("加入房间失败")
        } else {
            val intent = Intent(activity, PushFlowActivity::class.java)
            // The room id and an is_interrupt flag of false are passed as extras to
            // PushFlowActivity.
            intent.putExtra("key_live_id", roomId)
            intent.putExtra("is_interrupt", false)
            activity.startActivity(intent)
            // The event is logged only after the page is started, with the room id as its value
            // and selectId as an extra value.
            DAHelper.addEvent(
                "sxh_page",
                "sxh",
                "hr_1000032",
                roomId.toString(),
                extValue1 = liveRoom.selectId.toString(),
            )
        }
    }
}
