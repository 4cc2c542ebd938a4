/*
 * Shows the end-of-live screen. It fades in and pushes the title and confirm button clear of the
 * system bars. It shows a snapshot bitmap that arrives as a fragment result and reports a page
 * event from the shared view model. Tapping confirm finishes the host activity.
 */
package com.quavoro.hr_double_push.ui.fragment

import android.content.res.Resources
import android.os.Build
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowInsets
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.databinding.HrPushFragmentLiveCompleteBinding
import com.quavoro.hr_double_push.ui.viewmodel.PushFlowViewModel
import com.quavoro.ktutils.view.onClick

class LiveCompleteFragment : BaseViewBindingFragment<HrPushFragmentLiveCompleteBinding>() {

    /**
     * Scoped to the activity, so it shares push info and the message with the other fragments of
     * the flow.
     */
    private val viewModel: PushFlowViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): HrPushFragmentLiveCompleteBinding {
        return HrPushFragmentLiveCompleteBinding.inflate(inflater, container, false)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return if (enter) {
            AlphaAnimation(0f, 1f).apply {
                duration = 300
            }
        } else {
            AlphaAnimation(1f, 0f).apply {
                duration = 300
            }
        }
    }

    override fun initListener() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.confirmButton.onClick {
            activity?.finish()
        }
        activity?.let {
            // 处理标题栏
            binding.titleText.updateLayoutParams<MarginLayoutParams> {
                // On Android 11 and later the status bar height comes from the current window
                // insets. Earlier versions read the system status_bar_height dimension, or add 0
                // if it does not exist.
                topMargin += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.statusBars()).top
                } else {
                    it.resources.getIdentifier("status_bar_height", "dimen", "android")
                        .takeIf { id -> id > 0 }?.let { id ->
                            it.resources.getDimensionPixelSize(id)
                        } ?: 0
                }
            }
            // 处理底部按钮
            binding.confirmButton.updateLayoutParams<MarginLayoutParams> {
                // Same pattern for the bottom button, using the navigation bar inset or the system
                // navigation_bar_height dimension, with 0 as the fallback.
                bottomMargin += if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    it.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
                } else {
                    it.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                        .takeIf { id -> id != Resources.ID_NULL }?.let { id ->
                            it.resources.getDimensionPixelSize(id)
                        } ?: 0
                }
            }
        }
        // 截图
        parentFragmentManager.setFragmentResultListener("snapshot", this) { _, bundle ->
            binding.imageView.setImageBitmap(bundle.getParcelable<Bitmap>("bitmap"))
        }
        // 埋点上报
        viewModel.pushInfoLiveData.value?.let {
            DAHelper.addEvent("sxh", "sxh_page", "hr_1000034", it.selectId.toString(), null, null, null, null, it.id, viewModel.message)
        }
    }
}
