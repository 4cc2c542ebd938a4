/*
 * Shows a bottom-anchored, full-width dialog where the user types a free-text vote answer. The
 * constructor inflates and sets the layout and sizes the window from the display height. It
 * attaches VoteWriteClickListener instances (0 for the close button, 1 for shapeTextView) and
 * watches the EditText so that shapeTextView is enabled only while the text has non-whitespace
 * content. listener and selection are public fields left for callers to assign.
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
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogVoteWriteBinding

class VoteWriteDialog(activity: Activity) : Dialog(activity, R.style.CustomDialog) {
    @JvmField
    val binding = TvDialogVoteWriteBinding.inflate(LayoutInflater.from(context), null, false)
    /**
     * The vote's handler (LiveDialogHandler case 0): [selection] and the typed text.
     */
    @JvmField
    var listener: ((Any?, Any?) -> Unit)? = null
    /**
     * The vote's id, the text is sent under.
     */
    @JvmField
    var selection: Int = defaultValue

    companion object {
        const val defaultValue: Int = 0
    }

    init {
        setContentView(binding.root)
        // window is nullable, so with no window the height calculation and setLayout are both
        // skipped.
        window?.apply {
            val displayHeight: Int =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    activity.windowManager.currentWindowMetrics.bounds.height()
                } else {
                    val outPoint = Point()
                    activity.windowManager.defaultDisplay.getRealSize(outPoint)
                    // Rect(0, 0, x, y).height() is just y, the real screen height including system
                    // bars.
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

        binding.buttonClose.setOnClickListener(VoteWriteClickListener(this, 0))
        binding.shapeTextView.setOnClickListener(VoteWriteClickListener(this, 1))
        binding.editTextWrite.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // isNullOrBlank treats null, empty and whitespace-only text alike, so spaces alone
            // keep shapeTextView disabled. Before the first edit, its enabled state is whatever
            // the layout sets.
            override fun afterTextChanged(editable: Editable?) {
                binding.shapeTextView.isEnabled = !editable.isNullOrBlank()
            }
        })
    }
}
