/*
 * Shows a bottom-anchored, full-width dialog that lists single-choice vote options through a
 * SingleChoiceAdapter in a RecyclerView. The constructor inflates and sets the layout and sizes
 * the window from the display height, as the other vote dialogs do. It makes the close button
 * dismiss the dialog directly; no other button is wired here.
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
import com.quavoro.tv.databinding.TvDialogVoteSingleChoiceBinding
import com.quavoro.tv.ui.live.adapter.vote.SingleChoiceAdapter

class VoteSingleChoiceDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    @JvmField
    val binding =
        TvDialogVoteSingleChoiceBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * The adapter starts with an empty options list, so the dialog shows no rows until a caller
     * assigns options.
     */
    @JvmField
    val adapter = SingleChoiceAdapter().apply { options = emptyList() }
    @JvmField
    var selection: Int = defaultValue

    companion object {
        const val defaultValue: Int = 0
    }

    init {
        setContentView(binding.root)
        window?.apply {
            val displayHeight: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.bounds.height()
                } else {
                    val outPoint = Point()
                    activity.windowManager.defaultDisplay.getRealSize(outPoint)
                    Rect(0, 0, outPoint.x, outPoint.y).height()
                }

            // Height example: a 1920px display passes the pixel test and gets 960 plus this
            // offset, while a 720px display gets 480 and no offset.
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

        binding.buttonClose.setOnClickListener { dismiss() }

        binding.recyclerView.adapter = adapter
    }
}
