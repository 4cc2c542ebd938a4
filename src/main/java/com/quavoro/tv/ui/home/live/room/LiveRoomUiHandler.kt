/*
 * Runs one of four UI reactions for the live room, chosen by the action number fixed at
 * construction, so one class can serve as several single-argument callbacks. Each branch casts the
 * untyped argument to the type it expects, so an instance must be fed only that type or the cast
 * throws. Every branch works through the fragment's binding views, its roomVM and its page flags.
 */
package com.quavoro.tv.ui.home.live.room

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.model.LittleDetailModel
import com.quavoro.tv.model.LittleIMAnnouncementMsg
import com.quavoro.tv.model.LittleLiveStatus
import com.xiaojinzi.component.impl.Router

class LiveRoomUiHandler(private val fragment: LiveRoomFragment, private val action: Int) :
    (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> {

                // Action 0 expects a View; any other argument throws ClassCastException before
                // navigation starts.
                val view = p1 as View
                // Opens the detail route with liveTvId converted to Long, then records the
                // analytics event.
                Router.with(fragment.context)
                    .host("live")
                    .path("lite/details")
                    .putLong("id", fragment.liveTvId.toLong())
                    .forward()

                DAHelper.addEvent(
                    "sxh_guide",
                    "guide_page",
                    "hall_1000008",
                    fragment.liveTvId,
                    extValue = "直播"
                )
            }

            1 -> {

                // The detail may be null here; a null detail is skipped while the
                // live has not ended.
                val detailModel = p1 as LittleDetailModel?
                if (fragment.roomVM.liveStatus.value == LittleLiveStatus.END) {
                    // Once the live has ended, the message list is hidden and the detail is
                    // ignored even when it is non-null.
                    fragment.binding.imRecycleView.visibility = View.GONE
                } else if (detailModel != null) {
                    //设置直播数据
                    fragment.binding.littleVideoView.setLiveData(detailModel)

                    // The announcement is posted only on a real page with non-blank notice text,
                    // so a whitespace-only notice posts nothing.
                    if (!fragment.isFakePage && detailModel.systemNotice
                            .isNotBlank()
                    ) {
                        LittleIMAnnouncementMsg(detailModel.systemNotice).also {
                            // The styled text is built before the view model receives the message.
                            it.buildStyledText()
                            fragment.roomVM.senSystemIMAnnouncementMsg(it)
                        }
                    }
                }
            }

            2 -> {

                val liveStatus = p1 as LittleLiveStatus
                fragment.binding.littleVideoView.setLiveStatus(liveStatus,
                    fragment.isResumed)
                // GONE only for END; STARTED, PREHEAT or any other status shows the list.
                fragment.binding.imRecycleView.visibility =
                    if (liveStatus == LittleLiveStatus.END) View.GONE else View.VISIBLE
            }

            else -> {

                // Actions other than 0, 1 or 2 land here and re-enter the group stored in
                // groupId3.
                val refreshed = p1 as Boolean?
                fragment.roomVM.enterGroup(fragment.roomVM.groupId3)
            }
        }
    }
}
