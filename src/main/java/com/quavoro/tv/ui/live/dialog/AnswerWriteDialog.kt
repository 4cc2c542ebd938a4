/*
 * Shows a bottom-anchored sheet where the viewer types a free-text answer. The constructor sizes
 * the window from the screen height and hands the cancel icon and the submit button to
 * AnswerWriteClickListener instances. It also keeps submit enabled only while the input holds
 * non-blank text. answerId and listener are public and are set by the caller.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogAnswerWriteBinding

class AnswerWriteDialog(activity: Activity) :
    Dialog(activity, R.style.style_tv_dialog) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField
    val binding: TvDialogAnswerWriteBinding
    /**
     * The question's id, its answer is sent under.
     */
    @JvmField
    var answerId: Int = DEFAULT_VALUE
    /**
     * The answer's handler (LiveDialogHandler case 2): the question's id and the typed text. Reading this before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var listener: (Any?, Any?) -> Unit

    init {
        binding = TvDialogAnswerWriteBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.tv_dialog_answer_write, null, false)
        )
        setContentView(binding.root)
        val window: Window? = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)

            // Android 11 and later read the current window metrics, and older versions fall back
            // to the default display's real size.
            val bounds = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds
            } else {
                val display = activity.windowManager.defaultDisplay
                val size = Point()
                display.getRealSize(size)
                Rect(0, 0, size.x, size.y)
            }
            val height = bounds.height()
            // For example, a 2160 px tall screen gets 1080 px plus 40 dp, and a 960 px screen gets
            // 640 px.
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                if (height >= 1080) dpToPx(40) + (height / 2f).toInt() else (height * 2f / 3f).toInt()
            )
        }

        // Both clicks go to the same listener type with this dialog and an index: 0 for the cancel
        // icon and 1 for submit.
        binding.answerCancelIv.setOnClickListener(AnswerWriteClickListener(this, 0))
        binding.submitButton.setOnClickListener(AnswerWriteClickListener(this, 1))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Text made only of whitespace, such as three spaces, counts as blank and disables
                // submit, while any visible character enables it.
                binding.submitButton.isEnabled = !s.isNullOrBlank()
            }

        })
    }

}
