package com.quavoro.job.ui.company.preview

import android.view.View

import com.quavoro.job.R

class VideoPlayToggleListener(val fragment: VideoPreFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // After playback ends, rewind to the start so the resume below replays from the beginning.
        if (fragment.playerViewModel.isEnded){
            fragment.playerViewModel.player.seek(0f)
        }

        if (fragment.playerViewModel.player.isPlaying){

            fragment.playerViewModel.player.pause()

            fragment.showControl()
            fragment.binding.secondImage.setImageResource(
                R.drawable.media_video_pre_play_btn
            )
        }else{
            // The Wi-Fi check runs before playback resumes.
            fragment.checkWifiWarning()
            fragment.playerViewModel.player.resume()
            fragment.resetControls()
            fragment.showControl()
        }
    }

}
