/*
 * Turns player events into changes to the fragment's views and playback state, with one when
 * branch for each event code. Progress events size and fill the seek bar and both time labels. The
 * end event clears autoResume and sets isEnded, and the first-frame event reverses both. Codes
 * with no branch of their own reach the empty else branch and change nothing.
 */
package com.quavoro.job.ui.company.preview

import android.os.Bundle
import android.view.View
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentVideoPreviewBinding
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer

class VideoPlayListener(private val fragment: VideoPreFragment) : ITXVodPlayListener {
    override fun onPlayEvent(
        player: TXVodPlayer,
        event: Int,
        param: Bundle
    ) {
        // The with block lets the branches reach the fragment's binding, view models and helpers
        // without a prefix.
        with(fragment) {
            when (event) {
                // loading finished
                2014 -> {
                    binding.progressBar.visibility = View.GONE
                }

                // first frame received
                2003 -> {
                    // isEnded stays false from the first frame until playback ends (2006),
                    // which sets it back to true.
                    playerViewModel.isEnded = false
                    lifecycleObserver.autoResume = true
                }

                // playback began
                2004 -> {
                    resetControls()
                }

                // playback progress
                2005 -> {
                    val curLen = param.getInt("EVT_PLAY_DURATION_MS")
                    // The max and first label are rewritten only when the max is unset or the
                    // duration differs. For example, max 0 and a duration of 90000 set both once,
                    // and later events reporting 90000 skip this step.
                    if (binding.seekBar.max<=0 || binding.seekBar.max != curLen) {
                        binding.firstText.text = VideoPreFragment.formatTime(curLen.toLong())
                        binding.seekBar.max = curLen
                    }
                    val time = param.getInt("EVT_PLAYABLE_DURATION_MS") //cache time
                    // The buffered length is drawn as secondary progress, measured against the
                    // same max as the play position.
                    binding.seekBar.secondaryProgress = time
                    val position = param.getInt("EVT_PLAY_PROGRESS_MS")
                    binding.seekBar.progress = position
                    binding.secondText.text = VideoPreFragment.formatTime(position.toLong())
                }

                // playback ended
                2006 -> {
                    lifecycleObserver.autoResume = false
                    binding.secondImage.setImageResource(R.drawable.job_icon_play)
                    binding.progressBar.visibility = View.GONE
                    binding.group.visibility = View.VISIBLE
                    playerViewModel.isEnded = true
                    showControl()
                    binding.firstImage.visibility = View.VISIBLE
                }

                // loading
                2007 -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                else -> {
                }
            }
        }
    }

    /**
     * Network status reports are ignored.
     */
    override fun onNetStatus(
        player: TXVodPlayer,
        bundle: Bundle
    ) {
    }
}
