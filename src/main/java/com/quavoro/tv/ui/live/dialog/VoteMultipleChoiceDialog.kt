/*
 * Shows a bottom-anchored, full-width dialog that lists multiple-choice vote options through a
 * MultipleChoiceAdapter in a RecyclerView. Everything is set up in the constructor: the layout is
 * inflated and set as content, and the window height is derived from the display height. The close
 * and submit buttons get VoteMultipleChoiceClickListener instances told apart by 0 and 1, and the
 * adapter's selectionListener is set. Callers work with binding, adapter and selection as public
 * fields, and selection starts at 0.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogVoteMultipleChoiceBinding
import com.quavoro.tv.ui.home.tv.TvHomeSwitchCallback
import com.quavoro.tv.ui.live.adapter.vote.MultipleChoiceAdapter

class VoteMultipleChoiceDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    @JvmField
    val binding =
        TvDialogVoteMultipleChoiceBinding.inflate(LayoutInflater.from(context), null, false)
    @JvmField
    val adapter = MultipleChoiceAdapter()
    @JvmField
    var selection: Int = defaultValue

    companion object {
        const val defaultValue: Int = 0
    }

    init {
        setContentView(binding.root)
        window?.apply {
            // Both branches yield the display height in pixels. currentWindowMetrics exists only
            // from API 30, so older devices use getRealSize, where the Rect simply turns the
            // point's y into a height.
            val displayHeight: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.bounds.height()
                } else {
                    val outPoint = Point()
                    activity.windowManager.defaultDisplay.getRealSize(outPoint)
                    Rect(0, 0, outPoint.x, outPoint.y).height()
                }

            val offset = dpToPx(40)

            // Large screens get half the height plus 40dp, smaller ones two thirds
            val layoutHeight =
                if (displayHeight >= 1080) (displayHeight / 2f).toInt() + offset else (displayHeight * 2f / 3f).toInt()

            setGravity(Gravity.BOTTOM)
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                layoutHeight,
            )
        }

        binding.buttonClose.setOnClickListener(VoteMultipleChoiceClickListener(this, 0))

        binding.recyclerView.adapter = adapter

        binding.buttonSubmit.setOnClickListener(VoteMultipleChoiceClickListener(this, 1))

        adapter.selectionListener = TvHomeSwitchCallback(this, 1)
    }
}
