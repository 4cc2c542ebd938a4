/*
 * Turns each prepare-screen callback into one action chosen by a number. The actions are closing
 * with camera and microphone stopped, opening the beauty or quality dialog, flipping the camera,
 * starting the countdown, opening the rule page, and showing a picked quality.
 */
package com.quavoro.hr_double_push.ui.fragment

import android.os.Bundle
import android.view.View
import com.quavoro.hr_double_push.ui.widget.PushVideoView
import com.xiaojinzi.component.impl.Router

/**
 * Click and quality callbacks of [PrepareFragment], selected by [actionId].
 */
class PrepareActionHandler(
    private val fragment: PrepareFragment,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // Ids 0 to 5 expect the clicked View, and any other id expects a VideoQuality; a
        // mismatched argument throws ClassCastException.
        when (actionId) {
            0 -> {
                result as View
                val pusher = fragment.videoView.pusher
                pusher.stopCamera()
                pusher.stopMicrophone()
                fragment.activity?.finish()
            }
            1 -> {
                result as View
                fragment.showBeautyDialog()
            }
            2 -> {
                result as View
                // Id 6 falls through to the else branch, so the chosen quality's description
                // becomes the subtitle.
                fragment.showQualityDialog(PrepareActionHandler(fragment, 6))
            }
            3 -> {
                result as View
                fragment.videoView.let {
                    // The flag is flipped first so that the pusher receives the new facing.
                    it.frontCamera = !it.frontCamera
                    it.pusher.deviceManager.switchCamera(it.frontCamera)
                }
            }
            4 -> {
                result as View
                val bundle = Bundle().apply { putString("fragmentName", CountFragment::class.simpleName) }
                fragment.parentFragmentManager.setFragmentResult("switchFragment", bundle)
            }
            5 -> {
                result as View
                Router.with(fragment.requireContext()).url("https://ac.example/m/rule/208").forward()
            }
            else -> {
                result as PushVideoView.VideoQuality
                fragment.binding.subtitleText.text = result.description
            }
        }
    }
}
