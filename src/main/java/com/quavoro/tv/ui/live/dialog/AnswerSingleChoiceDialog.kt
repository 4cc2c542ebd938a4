/*
 * Shows a bottom-anchored single-choice answer sheet sized from the screen height, with a cancel
 * icon that dismisses it and a list driven by the public adapter. Callers reach the views through
 * the public binding and set answerId, which stays 0 until assigned.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogAnswerSingleChoiceBinding
import com.quavoro.tv.ui.live.adapter.answer.SingleChoiceAdapter

class AnswerSingleChoiceDialog(activity: Activity) :
    Dialog(activity, R.style.style_tv_dialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: TvDialogAnswerSingleChoiceBinding
    val adapter = SingleChoiceAdapter()
    var answerId: Int = DEFAULT_VALUE
    /**
     * It is public, so callers can post work on it. dismiss removes all of its pending callbacks
     * and messages, so none of them run after the sheet closes.
     */
    val handler = Handler(Looper.getMainLooper())

    init {
        binding = TvDialogAnswerSingleChoiceBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.tv_dialog_answer_single_choice, null, false)
        )
        setContentView(binding.root)
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)

            val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds
            } else {
                val display = activity.windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                Rect(0, 0, size.x, size.y)
            }
            val height = bounds.height()
            // Screens 1080 px or taller get half their height plus 40 dp, and shorter ones get two
            // thirds. For example, a 900 px screen gives 600 px.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height >= 1080) dpToPx(40) + (height / 2f).toInt() else (height * 2f / 3f).toInt()
            )
        }

        binding.answerCancelIv.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.adapter = adapter
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

}
