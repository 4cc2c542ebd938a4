/*
 * Serves as one callback type whose behaviour and payload type are picked by index. Index 0
 * handles a confirmed meeting-message click in the activity's lifecycle scope. Index 1 toggles the
 * more-live list and logs an analytics event when it opens. Any other index sends or updates the
 * input through the view model. The secondary constructor builds the index-1 toggle from a
 * binding, and each branch casts the payload and argument to the type its index expects and
 * returns Unit.
 */
package com.quavoro.tv.ui.sxhlive

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.databinding.TvActivitySxhLiveBinding
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import kotlinx.coroutines.launch

class SxhLiveClickHandler(
    private val activity: SxhLiveActivity,
    // Binding, click object or input cache, depending on index
    private val payload: Any,
    private val index: Int
) : (Any) -> Any {

    constructor(binding: TvActivitySxhLiveBinding, activity: SxhLiveActivity) : this(activity, binding, 1)

    override fun invoke(it: Any): Any {
        return when (index) {
            0 -> {
                // A false argument does nothing; the click is only handled when confirmed.
                if (it as Boolean) {
                    val clickObject = payload as MeetingMsgAdapter.ClickObject
                    activity.lifecycleScope.launch {
                        handleMeetingMsgClick(
                            activity,
                            clickObject
                        )
                    }
                }
                Unit
            }
            1 -> {
                val binding = payload as TvActivitySxhLiveBinding
                // Visibility decides the direction: a visible list is closed and the second
                // countdown stopped, while a hidden one is opened.
                if (binding.recyclerView.visibility == View.VISIBLE) {
                    activity.viewModel.cancelCountDown2()
                    activity.hideMoreLive()
                } else {
                    activity.showMoreLive(false)
                    DAHelper.addEvent(
                        "sxs_live",
                        "live",
                        "hall_1000020",
                        activity.viewModel.liveDetailData.value?.liveId?.toString() ?: "",
                        activity.viewModel.liveDetailData.value?.info?.name ?: ""
                    )
                }
                Unit
            }
            else -> {
                val confirmed = it as Boolean
                val cache = payload as SxhInputCache
                // True sends the cached input, while false only reports it as changed.
                if (confirmed) {
                    activity.viewModel.sendMsg(cache)
                } else {
                    activity.viewModel.onInputChanged(cache)
                }
                Unit
            }
        }
    }
}
