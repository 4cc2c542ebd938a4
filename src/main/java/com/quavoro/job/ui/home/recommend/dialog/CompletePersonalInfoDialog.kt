/*
 * A dialog with a single button that runs the caller's callback and then closes. Taps outside the
 * dialog are ignored, but the back key can still cancel it.
 */
package com.quavoro.job.ui.home.recommend.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.quavoro.job.databinding.JobDialogCompletePersonalInfoBinding
import com.quavoro.ktutils.view.onClick

class CompletePersonalInfoDialog(context: Context, private val onClickListener: () -> Unit) :
    Dialog(context, com.quavoro.baselibrary.R.style.BaseDialog) {
    
    /**
     * The binding is inflated when the dialog is constructed, using the inflater from the dialog's
     * context, so the views exist before onCreate runs.
     */
    private val binding = JobDialogCompletePersonalInfoBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        bindListeners()
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }
    
    private fun bindListeners() {
        binding.goComplete.onClick {
            // The callback runs before dismiss, so it still sees the dialog as showing.
            onClickListener.invoke()
            dismiss()
        }
    }
}
