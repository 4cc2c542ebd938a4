/*
 * Shows a bottom-anchored multiple-choice answer sheet whose height follows the screen size and
 * whose submit button tracks how many options are checked. The constructor inflates the layout and
 * sizes the window. It also wires the cancel icon to dismiss and hooks the adapter's check
 * listener. answerId stays 0 until a caller assigns it, and dismiss clears the main-looper handler
 * before closing.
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
import com.quavoro.tv.databinding.TvDialogAnswerMultipleChoiceBinding
import com.quavoro.tv.ui.live.adapter.answer.MultipleChoiceAdapter

class AnswerMultipleChoiceDialog(activity: Activity) :
    Dialog(activity, R.style.style_tv_dialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val binding: TvDialogAnswerMultipleChoiceBinding
    val adapter = MultipleChoiceAdapter()
    private var selectedCount: Int = DEFAULT_VALUE
    /**
     * The question's id, its answer is sent under.
     */
    var answerId: Int = DEFAULT_VALUE
    private val handler = Handler(Looper.getMainLooper())

    init {
        binding = TvDialogAnswerMultipleChoiceBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.tv_dialog_answer_multiple_choice, null, false)
        )
        setContentView(binding.root)
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)

            // Screen bounds come from the current window metrics on Android 11 and later, and from
            // the default display's real size before that.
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
            // thirds. For example, 1080 px gives 540 px plus 40 dp, and 720 px gives 480 px.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height >= 1080) dpToPx(40) + (height / 2f).toInt() else (height * 2f / 3f).toInt()
            )
        }

        binding.answerCancelIv.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.adapter = adapter
        // Each check adds one and each uncheck removes one. Checking two options and unchecking
        // one leaves 1, which keeps submit enabled, while 0 disables it.
        adapter.listener = { isChecked, _, _ ->
            selectedCount = if (isChecked) {
                selectedCount + 1
            } else {
                selectedCount - 1
            }
            binding.submitButton.isEnabled = selectedCount > 0
        }
    }

    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

}
