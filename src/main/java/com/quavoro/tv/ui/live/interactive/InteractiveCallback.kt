/*
 * Routes value updates and clicks from the interactive fragment into one function object, and the
 * action number picks the branch. Each branch casts its argument to the type it expects, so an
 * action must be paired with a source of that type. Several branches end the session in the same
 * way: exitRoom() on trtcCloud while isInRoom is set, and otherwise a direct closeFragment().
 */
package com.quavoro.tv.ui.live.interactive

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.TRTCSigModel
import com.tencent.trtc.TRTCCloudDef

// Observers and click handlers of InteractiveFragment; action selects which one runs.
class InteractiveCallback(val fragment: InteractiveFragment, val action: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        with(fragment) {
            when (action) {
                0 -> {
                    // Null and every other status are ignored. Only INTERRUPT or END end the
                    // session.
                    val status = p1 as LiveStatus?
                    if (status != null && (status == LiveStatus.INTERRUPT || status == LiveStatus.END)) {
                        showToast(getString(R.string.set_quit_root_type))
                        // Inside a room the room is exited instead of closing the fragment
                        // directly.
                        if (isInRoom)
                            trtcCloud.exitRoom()
                        else
                            closeFragment()
                    }
                }
                1 -> showQuitDialog()
                2 -> {
                    // A non-View argument throws ClassCastException here.
                    val view = p1 as View
                    if (view.visibility == View.VISIBLE) {
                        // Disabling the view first keeps repeated taps from sending accept more
                        // than once.
                        view.isEnabled = false
                        vibrator?.cancel()
                        vibrator = null
                        // A roleType of 2 passes true to accept. Any other value, null included,
                        // passes false.
                        if (roleType.value == 2)
                            interactiveViewModel.accept(userId, true)
                        else
                            interactiveViewModel.accept(userId, false)
                    }
                }
                3 -> {
                    val view = p1 as View
                    if (view.visibility == View.VISIBLE) {
                        // The selected state tracks mute: selected means local audio is muted, and
                        // each tap flips it.
                        view.isSelected = !view.isSelected
                        if (view.isSelected) {
                            trtcCloud.muteLocalAudio(true)
                            showToast("麦克风静音")
                        }
                        else {
                            trtcCloud.muteLocalAudio(false)
                            showToast("打开麦克风")
                        }
                    }
                }
                4 -> {
                    // A non-String argument throws ClassCastException.
                    binding.firstTextView.text = p1 as String?
                }
                5 -> {
                    // Only true ends the session. False and null are ignored.
                    if (p1 as Boolean? == true) {
                        // Both buttons are disabled before leaving so no further action can start.
                        binding.firstImageView.isEnabled = false
                        binding.secondImageView.isEnabled = false
                        showToast(getString(R.string.gone_quit_root_type))
                        if (isInRoom)
                            trtcCloud.exitRoom()
                        else
                            closeFragment()
                    }
                }
                6 -> {
                    // Null is ignored. Both true and false re-enable secondImageView.
                    val onStage = p1 as Boolean?
                    if (onStage != null) {
                        binding.secondImageView.isEnabled = true
                        if (onStage) {
                            // If the signature data has not loaded yet, the room is not entered on
                            // this branch.
                            val trtcSigData = interactiveViewModel.trtcSigData.value
                            if (trtcSigData != null)
                                enterTrtcRoom(trtcSigData)
                            binding.motionLayout.OooOoOO()
                            val view = binding.secondVideoView
                            // A height of 0 with dimensionRatio "h,16:9" lets ConstraintLayout
                            // derive the height from the width. For example, a 320px width gives a
                            // 180px height.
                            val params = view.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            params.topMargin = dpToPx(5)
                            params.dimensionRatio = "h,16:9"
                            params.OooOO0 = R.id.firstVideoView
                            view.layoutParams = params
                            val renderParams = TRTCCloudDef.TRTCRenderParams()
                            // FIT scales the local preview to fit inside the view rather than crop
                            // it.
                            renderParams.fillMode = TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT
                            trtcCloud.setLocalRenderParams(renderParams)
                        } else {
                            binding.secondImageView.isEnabled = true
                        }
                    }
                }
                7 -> {
                    val model = p1 as TRTCSigModel?
                    if (model != null && interactiveViewModel.loading.value == true)
                        enterTrtcRoom(model)
                }
                else -> {
                    // Any action outside 0 to 7 lands here and expects a Boolean. Only true ends
                    // the session.
                    val deleted = p1 as Boolean?
                    if (deleted != null && deleted) {
                        showToast(getString(R.string.set_quit_root_type))
                        if (isInRoom)
                            trtcCloud.exitRoom()
                        else
                            closeFragment()
                    }
                }
            }
        }
    }
}
