/*
 * Shows a lucky-bag dialog that only its own views can close. The getLuckyBag button runs the
 * caller's action and then dismisses the dialog. The close icon only dismisses it. Both paths pass
 * through onDismiss and its optional callback.
 */
package com.quavoro.activity.tasksystemdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogGetLuckyBagBinding
import com.quavoro.baselibrary.auto.autoCleared
import com.quavoro.ktutils.view.ClickHelper

/**
 * 去领取幸运包弹窗
 */
class GoLuckyBagDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var viewBinding: DialogGetLuckyBagBinding by autoCleared(this)

    private fun setupClickListeners() {
        ClickHelper.setThrottleClickListener(viewBinding.getLuckyBag) {
            onClickListener.invoke()
            dismiss()
        }

        // Closing with this icon skips onClickListener, so only onDismissListener fires.
        viewBinding.ivClose.setOnClickListener { dismiss() }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = DialogGetLuckyBagBinding.inflate(LayoutInflater.from(requireContext()))
        setupClickListeners()
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so the flag is
        // set false both here and on the Dialog. With both false, the back key cannot close the
        // dialog.
        isCancelable = false
        return Dialog(requireContext(), R.style.TaskDialogStyle).apply {
            setContentView(viewBinding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
