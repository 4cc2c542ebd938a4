/*
 * Builds a full-width report sheet anchored to the bottom, with a text input and cancel and submit
 * buttons wired to ReportLiveClick. The window asks to keep the soft keyboard visible so the user
 * can type at once.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogLiveReportBinding
import com.quavoro.tv.ui.little.LittleLiveReportListener

class ReportLiveDialog(
    context: Context
) : Dialog(context, R.style.TransparentActivityTheme) {

    internal val binding: TvDialogLiveReportBinding
    /**
     * Starts as null and has to be set by the caller before the dialog is shown; both the toast
     * and the submit in ReportLiveClick go through it.
     */
    internal var reportListener: LittleLiveReportListener? = null

    init {
        this.binding = layoutInflater
            .inflate(
                R.layout.tv_dialog_live_report,
                null,
                false
            )
            .run(TvDialogLiveReportBinding::bind)
        this.binding.also {
            it.reportCancelText.onClick(ReportLiveClick(type = 0, dialog = this))
            it.reportSubmitText.onClick(ReportLiveClick(type = 1, dialog = this))
            setContentView(it.root)
            // The window is full width and only as tall as its content, and the keyboard is
            // requested as always visible.
            this.window?.also { window ->
                window.setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The gravity is set on every start, which keeps the sheet pinned to the bottom above the
        // keyboard.
        this.window?.setGravity(Gravity.BOTTOM)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    interface DialogInteraction {

    }
}
