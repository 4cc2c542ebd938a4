/*
 * Shows a dialog that the user cannot cancel, built from a view binding that is inflated in
 * onCreateDialog. The confirm button runs the caller's callback and then dismisses; the close
 * button only dismisses. Either path reaches onDismiss, which fires the optional dismiss listener.
 */
package com.quavoro.job.ui.home.recommend.dialog.task

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.R
import com.quavoro.baselibrary.auto.autoClearedValue
import com.quavoro.job.databinding.JobDialogLuckyBagBinding
import com.quavoro.ktutils.view.ViewExtensions

class LuckyBagDialog(
    private val onClickListener: () -> Unit,
    private val onDismissListener: (() -> Unit)? = null
) : DialogFragment() {
    /**
     * initViews reads this binding, so onCreateDialog must assign it before calling initViews.
     */
    private var viewBinding by autoClearedValue<JobDialogLuckyBagBinding>()

    private fun initViews() {
        viewBinding.apply {
            with(ViewExtensions) {
                complete.onClick {
                    onClickListener()
                    dismiss()
                }
                ivClose.onClick {
                    dismiss()
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = JobDialogLuckyBagBinding.inflate(layoutInflater)
        initViews()
        val dialog = Dialog(requireContext(),R.style.BaseDialogTheme)
        dialog.setContentView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        // With back-press and outside taps disabled, only the two buttons can close the dialog.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after either button's dismiss; a null listener is skipped.
        onDismissListener?.invoke()
    }
}
