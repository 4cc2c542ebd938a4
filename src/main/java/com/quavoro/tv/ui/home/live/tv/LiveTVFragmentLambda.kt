/*
 * Acts as a one-argument callback for LiveTVFragment whose switchId picks its behaviour. State
 * updates from the view model decide playback and the title from the fetched state code. Status
 * changes from the player are dropped once that stored state is REPLAY, so the server's ended
 * state outranks later player events.
 */
package com.quavoro.tv.ui.home.live.tv

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.model.LiveStateModel
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import com.xiaojinzi.component.impl.Router

class LiveTVFragmentLambda(private val fragment: LiveTVFragment, private val switchId: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        // 0 handles the view click, 1 handles stateLiveData updates, and any other id handles
        // live status changes.
        when (switchId) {
            0 -> {
                (param as View)

                // Opens the live details route with the fragment's id parsed as a Long; toLong
                // throws if the id is not numeric.
                Router.with(fragment.context).host("live").path("details")
                    .putLong("id", fragment.liveTvId.toLong()).forward()
                // Records the guide-page event with the raw string id, not the parsed number.
                DAHelper.addEvent(
                    "sxh_guide", "guide_page", "hall_1000008", fragment.liveTvId, extValue = "空宣"
                )
            }

            1 -> {
                val data = param as LiveStateModel?
                if (data == null) return
                // Only LIVE and REPLAY (ended) change playback and the title; any other state
                // gives null, which leaves the title as it is.
                val status = when (data.stateCode.toTvState()) {
                    TvState.LIVE -> {
                        fragment.showLiveView()
                        LiveStatus.STARTED
                    }

                    TvState.REPLAY -> {
                        fragment.stopPlayback()
                        LiveStatus.END
                    }

                    else -> null
                }
                // A fake page leaves the video view's status untouched but still gets its title
                // updated.
                if (!fragment.fakePage) fragment.binding.simpleVideoView.setLiveStatus(status)
                fragment.updateStatusTitle(status)
            }

            else -> {
                // A null status still reaches setLiveStatus and updateStatusTitle, while the when
                // below does nothing for it.
                val liveStatus = param as LiveStatus?
                val state = fragment.viewModel.stateLiveData.value?.stateCode?.toTvState()
                // With no stored state yet, state is null, so player changes go through.
                if (state == TvState.REPLAY) return
                fragment.binding.simpleVideoView.setLiveStatus(liveStatus)
                when (liveStatus) {
                    LiveStatus.STARTED -> fragment.showLiveView()
                    LiveStatus.END -> fragment.stopPlayback()
                    else -> {}
                }
                fragment.updateStatusTitle(liveStatus)
            }
        }
    }
}
