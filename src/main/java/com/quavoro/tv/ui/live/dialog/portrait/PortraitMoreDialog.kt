/*
 * Shows a bottom sheet with three image actions and a Lottie status area that can play a "finding"
 * animation and then switch to a "connected" text. Taps on the first two images forward to their
 * listeners and close the sheet. The binding is cleared in dismiss, so the callbacks, the
 * animation code and applyLottieComposition reach the views only through null-safe access.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.view.onEnd
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogPortraitMoreBinding
import kotlinx.coroutines.Job

class PortraitMoreDialog(
    context: Context,
    selected: Boolean,
    val animate: Boolean
) : BottomSheetDialog(context, R.style.dialog_comment) {

    companion object {
        private const val DEFAULT_INT = 0
    }

    /**
     * Null after dismiss; any later view access must go through ?. to be a no-op.
     */
    var binding: TvDialogPortraitMoreBinding? = null
    // The room's DialogActionCallback actions.
    var listener: ((Any?) -> Unit)? = null

    var secondListener: ((Any?) -> Unit)? = null

    @JvmField
    var thirdListener: ((Any?) -> Unit)? = null

    /**
     * A coroutine that may still touch the views, cancelled in dismiss so it cannot run on a
     * closed sheet.
     */
    var loadingJob: Job? = null
    init {
        val root = LayoutInflater.from(context).inflate(R.layout.tv_dialog_portrait_more, null, false)
        binding = TvDialogPortraitMoreBinding.bind(root)
        setContentView(root)
        binding?.firstImage?.onClick(500L) {
            listener?.invoke(DEFAULT_INT)
            dismiss()
        }

        binding?.firstImage?.isSelected = selected

        // When the Lottie view reports the end of its animation, the status switches to the
        // connected text and the view is hidden.
        binding?.connectedLottieView?.onEnd {
            showConnected()
        }

        binding?.secondImage?.onClick(500L) {
            secondListener?.invoke(DEFAULT_INT)
            dismiss()
        }
        binding?.thirdImage?.setOnClickListener(PortraitBottomSheetClickListener(this, 0))
    }

    fun showConnected() {
        binding?.let {
            it.connectedLottieView.apply {
                cancelAnimation()
                visibility = View.GONE
            }
            val text = context.getString(R.string.tv_input_connected)
            it.textView.text = text
        }
    }

    /**
     * Plays the first animation once, since repeatCount is 0, so it can reach its end, unlike the
     * infinite loop set by applyLottieComposition.
     */
    fun startLottieAnim() {
        binding?.let {
            val text = context.getString(R.string.tv_input_finding_tv)
            it.textView.text = text
            it.connectedLottieView.apply {
                visibility = View.VISIBLE
                addAnimatorUpdateListener(PortraitMoreAnimatorListener(this@PortraitMoreDialog))
                it.connectedLottieView.repeatCount = 0
                it.connectedLottieView.setAnimation("tv_connection_loading1.json")
                playAnimation()
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Stops pending loading work before the binding is dropped, so no coroutine resumes
        // against the views.
        loadingJob?.cancel()
        loadingJob = null
        // Must come before clearing the binding, or the running animation could not be reached to
        // stop it.
        binding?.connectedLottieView?.cancelAnimation()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(0f)
        // The layout root sits inside the sheet's container view, which BottomSheetBehavior is
        // looked up from.
        val parentView = (binding?.rootLayout?.parent) as View
        val behavior = BottomSheetBehavior.from(parentView)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Runs on every start, so reopening the same dialog replays the finding animation.
        if (animate) {
            startLottieAnim()
        }
    }
}
