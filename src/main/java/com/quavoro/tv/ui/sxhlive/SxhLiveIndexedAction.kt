/*
 * Acts as an action or lazy initializer whose result is chosen by index. Index 0 closes the other
 * live activities when this one is resumed. Index 1 reads the "id" intent parameter, indexes 2 to
 * 4 build the view-model factory and two adapters, and any other index builds an adapter helper
 * around the meeting-message adapter. The return type is Any, so callers must cast.
 */
package com.quavoro.tv.ui.sxhlive

import androidx.lifecycle.Lifecycle
import com.chad.library.adapter4.QuickAdapterHelper
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.tv.ui.little.LittleLiveActivity
import com.quavoro.tv.ui.live.LiveActivity
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhlive.adapter.MoreLiveAdapter
import com.xiaojinzi.component.support.ParameterSupport

class SxhLiveIndexedAction(
    private val activity: SxhLiveActivity,
    private val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    ActivityManageUtil.finishActivity(LittleLiveActivity::class.java)
                    ActivityManageUtil.finishActivity(LiveActivity::class.java)
                }
                Unit
            }
            1 -> {
                // Falls back to -1 when the intent carries no id.
                ParameterSupport.getLong(activity.intent, "id") ?: -1L
            }
            2 -> SxhLiveVMFactory(activity.helperLazy.value)
            3 -> MoreLiveAdapter(activity.helperLazy.value, activity::switchTo)
            4 -> MeetingMsgAdapter(false, SxhLiveMeetingMsgAdapterAction(activity))
            else -> {
                val builder =
                    QuickAdapterHelper.Builder(activity.getMeetingMsgAdapter())
                builder.OooO0O0(SxhLiveHelperAction(activity))
                builder.OooO00o()
            }
        }
    }
}
