/*
 * Shows a fragment-hosted dialog that can be closed only through its two buttons. The complete
 * button runs the caller's click callback and then dismisses, while the close button only
 * dismisses. Both paths end in dismiss, so the optional dismiss callback runs after either one.
 */
package com.quavoro.activity.tasksystemdialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.DialogFragment
import com.quavoro.activity.R
import com.quavoro.activity.databinding.DialogLuckyBagBinding
import com.quavoro.baselibrary.auto.auto
import com.quavoro.ktutils.view.ClickHelper

/**
 * 福袋弹窗
 */
class LuckyBagDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null,
) : DialogFragment() {

    private var viewBinding: DialogLuckyBagBinding by auto()

    private fun bindClickListeners() {
        viewBinding.apply {
            with(ClickHelper) {
                complete.clickWithDebounce(block = onCompleteClick())
                ivClose.clickWithDebounce(block = onCloseClick())
            }
        }
    }

    /**
     * The caller's callback runs before dismiss, so it fires while the dialog is still showing.
     */
    private fun onCompleteClick() = { view: View ->
        onClickListener.invoke()
        dismiss()
    }

    private fun onCloseClick() = { _: View ->
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is inflated before the listeners are bound, because bindClickListeners reads
        // viewBinding.
        viewBinding = DialogLuckyBagBinding.inflate(LayoutInflater.from(requireContext()))
        bindClickListeners()
        return Dialog(requireContext(), R.style.TaskDialogStyle).apply {
            setContentView(viewBinding.root)
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // The fragment's own flag is cleared too, because DialogFragment applies it to the
            // dialog after onCreateDialog, which would otherwise undo setCancelable(false).
            this@LuckyBagDialog.isCancelable = false
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }
}
