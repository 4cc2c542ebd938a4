/*
 * Gives push-flow fragments the host activity's video view and opens the quality and beauty
 * dialogs against it. The pixel dialog starts from the view's current quality and passes the
 * user's pick to the callback.
 */
package com.quavoro.hr_double_push.ui.fragment

import androidx.viewbinding.ViewBinding
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.view.activity.BaseActivity
import com.quavoro.hr_double_push.ui.activity.PushFlowActivity
import com.quavoro.hr_double_push.ui.dialog.BeautyDialog
import com.quavoro.hr_double_push.ui.dialog.PixelDialog
import com.quavoro.hr_double_push.ui.widget.PushVideoView

abstract class BasePushStateFragment<V : ViewBinding> : BaseViewBindingFragment<V>() {

    val videoView: PushVideoView
        get() {
            // Read on each access; throws if the fragment is detached or its host is not a
            // PushFlowActivity.
            return (activity as PushFlowActivity).viewBinding.videoView
        }

    fun showQualityDialog(callback: ((PushVideoView.VideoQuality) -> Unit)?) {
        PixelDialog(requireContext(), videoView.videoQuality, (requireActivity() as BaseActivity).windowTypeClass).apply {
            qualityListener = callback
        }.show()
    }

    fun showBeautyDialog() {
        BeautyDialog(requireContext(), (requireActivity() as BaseActivity).windowTypeClass, videoView.getBeautyManager()).show()
    }
}
