/*
 * Shows a fixed-width failure dialog with a dismiss button and a retry button. Callers chain
 * setDismissAction and setRetryAction before showing it. Each button closes the dialog and then
 * runs its stored callback, if one was set.
 */
package com.quavoro.aiinterview.ui.notes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.auto.autoClearedOnDestroyView
import com.quavoro.ktutils.getAppContext
import res.R
import databinding.DownloadFailBinding

class DownloadFailDialog : DialogFragment() {
    init {
        setStyle(STYLE_NORMAL, R.style.DownloadFailDialogStyle)
    }
    private var retryAction: (() -> Unit)? = null
    private var dismissAction: (() -> Unit)? = null
    /**
     * The binding is cleared when the view is destroyed, so it can only be read between
     * onCreateView and onDestroyView.
     */
    private var viewBinding: DownloadFailBinding by autoClearedOnDestroyView()
    fun setDismissAction(block: () -> Unit): DownloadFailDialog {
        dismissAction = block
        return this
    }
    fun setRetryAction(block: () -> Unit): DownloadFailDialog {
        retryAction = block
        return this
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = DownloadFailBinding.inflate(inflater, container, false)
        return viewBinding.root
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            val params = attributes
            // 290dp 转为像素
            params.width = (290 * getAppContext().resources.displayMetrics.density + 0.5f).toInt()
            attributes = params
        }
        dialog?.setCanceledOnTouchOutside(false)
        // With outside touches also disabled, neither taps nor the back key can close the dialog,
        // so only the two buttons do.
        isCancelable = false
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.apply {
            // The dialog is dismissed before the callback runs; if no callback was set, the button
            // only closes the dialog.
            dismissButton.setOnClickListener { dismiss();dismissAction?.invoke() }
            retryButton.setOnClickListener { dismiss();retryAction?.invoke() }
        }
    }
}
