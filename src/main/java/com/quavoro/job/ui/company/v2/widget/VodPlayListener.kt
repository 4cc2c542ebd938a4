/*
 * Turns player events into the visibility of the header's cover, play icon and loading bar. On the
 * end of playback or a network loss it also resets the player, so the header goes back to its
 * cover state.
 */
package com.quavoro.job.ui.company.v2.widget

import android.os.Bundle
import android.view.View

import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXLiveConstants
import com.tencent.rtmp.TXVodPlayer

class VodPlayListener(private val headerView: HeaderV2View) :
    ITXVodPlayListener {
    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
        with(headerView.binding) {
            when (event) {
                // Cover and icon are hidden only once the first key frame has arrived.
                TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME -> {
                    defaultBg.visibility = View.GONE
                    iconImage.visibility = View.GONE
                }

                TXLiveConstants.PLAY_EVT_VOD_LOADING_END -> {
                    loadingBar.visibility = View.GONE
                }

                TXLiveConstants.PLAY_EVT_PLAY_LOADING -> {
                    loadingBar.visibility = View.VISIBLE
                }

                // On network loss playback stops, and the cover and icon come back as they were
                // before playing.
                TXLiveConstants.PLAY_ERR_NET_DISCONNECT -> {
                    headerView.vodHost?.vodPlayer?.stopPlay(false)
                    loadingBar.visibility = View.GONE
                    defaultBg.visibility = View.VISIBLE
                    iconImage.visibility = View.VISIBLE
                }

                // At the end the player is paused and moved back to the start rather than stopped,
                // and the cover and icon return.
                TXLiveConstants.PLAY_EVT_PLAY_END -> {
                    headerView.vodHost?.let {
                        it.vodPlayer.pause()
                        it.vodPlayer.seek(0)
                    }
                    defaultBg.visibility = View.VISIBLE
                    iconImage.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Network statistics are ignored.
     */
    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {}
}
