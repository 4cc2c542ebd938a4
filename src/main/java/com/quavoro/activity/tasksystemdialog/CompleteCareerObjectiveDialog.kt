/*
 * Shows a career-objective prompt dialog whose single button runs the caller's action and then
 * closes the dialog. onCreateDialog inflates the binding, wires the button, and only then builds
 * the styled Dialog around the binding's root. A button tap calls onClickListener first and then,
 * through dismiss and onDismiss, onDismissListener second.
 */
package com.quavoro.activity.tasksystemdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogCompleteCareerObjectiveBinding
import com.quavoro.baselibrary.auto.autoCleared
import com.quavoro.ktutils.view.ClickHelper

/**
 * 完善求职意向弹窗
 */
class CompleteCareerObjectiveDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var viewBinding: DialogCompleteCareerObjectiveBinding by autoCleared(this)

    private fun setupClickListeners() {
        ClickHelper.setThrottleClickListener(viewBinding.goCareerObjective) {
            onClickListener.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DialogCompleteCareerObjectiveBinding.inflate(LayoutInflater.from(requireContext()))
        setupClickListeners()
        return Dialog(requireContext(), R.style.TaskDialogStyle).apply {
            setContentView(viewBinding.root)
            // A tap outside the dialog is ignored, but setCancelable(true) still lets the back key
            // close it, and that path reaches onDismiss without calling onClickListener.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
