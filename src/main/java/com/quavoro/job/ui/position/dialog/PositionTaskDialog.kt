/*
 * Shows a bottom-sheet dialog with two clickable areas and a checkbox. Each clickable area closes
 * the dialog and then calls one of two PositionInfoAction listeners. The checkbox reports each
 * change of state to a PositionInfoCallback.
 */
package com.quavoro.job.ui.position.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.job.databinding.JobDialogCompleteResumeBinding
import com.quavoro.job.ui.position.PositionInfoAction
import com.quavoro.job.ui.position.PositionInfoCallback
import com.quavoro.ktutils.view.onClick

class PositionTaskDialog(
    mContext: Context,
    private val primaryListener: PositionInfoAction,
    private val secondaryListener: PositionInfoAction,
    private val callback: PositionInfoCallback
) :
    Dialog(mContext, com.quavoro.baselibrary.R.style.BottomSheetDialog) {
    private val binding = JobDialogCompleteResumeBinding.inflate(
        LayoutInflater.from(context)
    )

    /**
     * The binding is inflated at construction with the dialog's context, but content and listeners
     * are set up here, when the dialog is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setDialogCancelable(false)
        // The text opens the online resume, the button the task centre; either closes the dialog.
        binding.contentText.onClick {
            dismiss()
            secondaryListener.invoke()
        }
        binding.submitButton.onClick {
            dismiss()
            primaryListener.invoke()
        }
        // The box is reset to unchecked before the listener is attached, so this starting state is
        // never sent to callback. Every later toggle passes the new state.
        binding.checkBox.isChecked = false
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            callback.invoke(isChecked)
        }
    }
}
