/*
 * Shows a dialog that the user can leave only through its two buttons. The debounced getLuckyBag
 * button calls the caller's callback and closes, while ivClose only closes. Either way onDismiss
 * then runs the optional dismiss callback.
 */
package com.quavoro.job.ui.home.recommend.dialog.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.auto.autoClearedOnDestroyView
import com.quavoro.job.databinding.JobDialogGetLuckyBagBinding
import com.quavoro.ktutils.view.ViewExtensions

/**
 * 领取福袋
 */
class GoLuckyBagDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var viewBinding: JobDialogGetLuckyBagBinding by autoClearedOnDestroyView()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = JobDialogGetLuckyBagBinding.inflate(layoutInflater)
        setupClickListener()
        return Dialog(requireContext(), R.style.style_dialog).apply {
            setContentView(viewBinding.root)
            setCanceledOnTouchOutside(false)
            // Neither back press nor outside taps close this dialog.
            setCancelable(false)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    private fun setupClickListener() {
        viewBinding.run {
            ViewExtensions.setOnDeBouncingClickListener(getLuckyBag) {
                onClickListener()
                dismiss()
            }
            // Closes without calling onClickListener, so only the dismiss callback fires; this
            // listener is a plain, non-debounced one.
            ivClose.setOnClickListener { dismiss() }
        }
    }
}
