/*
 * Shows a bottom sheet of three radio buttons for choosing the push video quality and preselects
 * the one that matches currVideoQuality. On any new choice it passes the chosen VideoQuality to
 * qualityListener and dismisses itself. onStart applies the same bottom-sheet sizing as
 * BeautyDialog.
 */
package com.quavoro.hr_double_push.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.hr_double_push.R
import com.quavoro.hr_double_push.databinding.HrPushPopupPixelBinding
import com.quavoro.hr_double_push.ui.widget.PushVideoView
import com.quavoro.ktutils.core.dpToPx

class PixelDialog(
    context: Context,
    private val currVideoQuality: PushVideoView.VideoQuality,
    private val windowType: WindowTypeClass
) : Dialog(
    context, R.style.HR_BottomDialog
) {
    private val binding = HrPushPopupPixelBinding.inflate(layoutInflater, null, false)
    /**
     * Set by the caller before the user picks; when it is null, a pick only dismisses the dialog.
     */
    var qualityListener: ((PushVideoView.VideoQuality) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        // The preselection happens before the change listener is attached, so opening the dialog
        // neither reports a choice nor dismisses it.
        when (currVideoQuality) {
            PushVideoView.VideoQuality.SD -> binding.lowRadio.isChecked = true
            PushVideoView.VideoQuality.HD -> binding.mediumRadio.isChecked = true
            PushVideoView.VideoQuality.ULTRA_HD -> binding.highRadio.isChecked = true
        }
        binding.pixelGroup.setOnCheckedChangeListener { _, checkedId ->
            val quality = when (checkedId) {
                R.id.lowRadio -> PushVideoView.VideoQuality.SD
                R.id.mediumRadio -> PushVideoView.VideoQuality.HD
                R.id.highRadio -> PushVideoView.VideoQuality.ULTRA_HD
                else -> PushVideoView.VideoQuality.HD
            }
            qualityListener?.invoke(quality)
            dismiss()
        }
    }

    /**
     * Compact windows get full width and others get 375 dp, with the height wrapping the content
     * and the sheet anchored at the bottom.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            if (windowType is WindowTypeClass.Compact) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                setLayout(this@PixelDialog.dpToPx(375), ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            setGravity(Gravity.BOTTOM)
        }
    }
}
