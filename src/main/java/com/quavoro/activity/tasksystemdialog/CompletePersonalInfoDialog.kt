/*
 * Shows a personal-info prompt dialog built the same way. The binding is assigned before
 * setupClickListeners reads its goComplete view, and the Dialog uses the binding's root as its
 * content. Every way of closing the dialog ends in onDismiss, which calls the optional dismiss
 * callback.
 */
package com.quavoro.activity.tasksystemdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogCompletePersonalInfoBinding
import com.quavoro.baselibrary.auto.autoCleared
import com.quavoro.ktutils.view.ClickHelper

/**
 * 完善个人信息弹窗
 */
class CompletePersonalInfoDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var viewBinding: DialogCompletePersonalInfoBinding by autoCleared(this)

    private fun setupClickListeners() {
        ClickHelper.setThrottleClickListener(viewBinding.goComplete) {
            // The action runs while the dialog is still shown. The dismiss call that follows
            // triggers onDismiss, so one tap fires both callbacks in this order.
            onClickListener.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DialogCompletePersonalInfoBinding.inflate(LayoutInflater.from(requireContext()))
        setupClickListeners()
        return Dialog(requireContext(), R.style.TaskDialogStyle).apply {
            setContentView(viewBinding.root)
            // Only the back key can cancel the dialog, because outside taps are turned off.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
