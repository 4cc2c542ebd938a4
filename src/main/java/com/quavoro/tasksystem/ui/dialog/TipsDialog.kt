/*
 * Shows a one-message tips dialog whose text comes from the CONTENT argument. The confirm button
 * dismisses it and then invokes confirmAction. The binding is inflated in onCreateDialog and
 * cleared when the view is destroyed. The window is 320 dp wide and centred, and it closes on back
 * or an outside touch.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogTipsBinding
import com.quavoro.tasksystem.ui.home.SignTaskCallback

class TipsDialog : DialogFragment() {
    private var viewBinding: TaskDialogTipsBinding by AutoClearedValueFragmentOnDestroyView(this)
    /**
     * Read lazily on first use; it is null when there are no arguments or no CONTENT key.
     */
    private val content by lazy { arguments?.getString(CONTENT) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogTipsBinding.inflate(layoutInflater)
        viewBinding.run {
            messageText.text = content
            confirmButton.onClick(TipsDialogClickListener(this@TipsDialog, 0))
        }
        return Dialog(requireContext(), R.style.Dialog).apply dialog@{
            setContentView(viewBinding.root)
            setCanceledOnTouchOutside(true)
            setCancelable(true)
            window?.let {
                it.attributes.apply {
                    width = this@dialog.dpToPx(320)
                    gravity = Gravity.CENTER
                }.let(it::setAttributes)
            }
        }
    }

    /**
     * Read at click time, so it may be set any time before confirm is pressed; if it is null,
     * confirm only dismisses.
     */
    var confirmAction: SignTaskCallback? = null

    companion object {
        const val CONTENT = "content"
    }
}
