package com.quavoro.tv.ui.home.live.tv

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.tv.databinding.TvFragmentTvBinding
import com.quavoro.tv.model.LiveStateModel
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import com.xiaojinzi.component.impl.Router

class LiveTVFragmentLambda(private val fragment: LiveTVFragment, private val switchId: Int) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        // 0 handles the view click, 1 handles stateLiveData updates, and any other id handles
        // status changes reported by the video view.
        when (switchId) {
            0 -> {
                (param as View)

                // The details page gets the same id as the status query, parsed as a Long.
                Router.with(fragment.context).host("live").path("details")
                    .putLong("id", fragment.liveTvId.toLong()).forward()
                DAHelper.addPageEvent(
                    "sxh_guide", "guide_page", "hall_1000008", fragment.liveTvId, sourceModuleName = "空宣"
                )
            }

            1 -> {
                val data = param as LiveStateModel?
                if (data == null) return
                // Only LIVING and END also change playback. INTERRUPT changes just the title, and
                // any other state clears it to null.
                val status = when (data.stateCode.toTvState()) {
                    TvState.INTERRUPT -> LiveStatus.INTERRUPT
                    TvState.LIVING -> {
                        fragment.showLiveView()
                        LiveStatus.STARTED
                    }

                    TvState.END -> {
                        fragment.stopPlayback()
                        LiveStatus.END
                    }

                    else -> null
                }
                fragment.updateStatusTitle(status)
            }

            else -> {
                val liveStatus = param as LiveStatus?
                val state = fragment.viewModel.stateLiveData.value?.stateCode?.toTvState()
                // While a replay is showing, reported live status changes are ignored, so they
                // never replace the replay view or title.
                if (state == TvState.REPLAY) return
                (fragment.binding as TvFragmentTvBinding).simpleVideoView.setLiveStatus(liveStatus)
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
