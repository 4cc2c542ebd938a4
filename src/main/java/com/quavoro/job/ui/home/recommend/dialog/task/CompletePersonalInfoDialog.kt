/*
 * Presents a dialog whose debounced goComplete button calls the caller's callback and then closes
 * it. onDismiss then calls the optional dismiss callback, which also fires when back press cancels
 * the dialog.
 */
package com.quavoro.job.ui.home.recommend.dialog.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.auto.autoClearedOnDestroyView
import com.quavoro.job.databinding.JobDialogCompletePersonalInfoBinding
import com.quavoro.ktutils.view.ViewExtensions

/**
 * 完善个人信息
 */
class CompletePersonalInfoDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {

    private var viewBinding: JobDialogCompletePersonalInfoBinding by autoClearedOnDestroyView()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = JobDialogCompletePersonalInfoBinding.inflate(layoutInflater)
        // Reads viewBinding, so it has to run after the inflation just before.
        setupClickListener()
        return Dialog(requireContext(), R.style.style_dialog).apply {
            setContentView(viewBinding.root)
            // Outside taps are ignored, while cancelable true still lets back press close it.
            setCanceledOnTouchOutside(false)
            setCancelable(true)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener?.invoke()
    }

    private fun setupClickListener() {
        viewBinding.run {
            ViewExtensions.setOnDeBouncingClickListener(goComplete) {
                // Runs before dismiss, so the click callback always precedes the dismiss callback.
                onClickListener()
                dismiss()
            }
        }
    }
}
