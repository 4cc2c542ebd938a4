/*
 * Builds a centered notification prompt with confirm and cancel buttons, each of which hands the
 * dialog and its caller's callback to an OpenNotificationClickListener.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogOpenNotificationBinding

class OpenNotificationDialog(
    context: Context,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) : Dialog(context, R.style.DialogTheme) {

    init {
        val view =
            layoutInflater.inflate(
                R.layout.tv_dialog_open_notification,
                null,
                false
            )
        val binding = TvDialogOpenNotificationBinding.bind(view)
        // The confirm button gets type 0 and the cancel button type 1, and each listener receives
        // this dialog together with its own callback.
        binding
            .confirmText
            .onClick(OpenNotificationClickListener(this, onConfirm, 0)
            )
        binding
            .cancelText
            .onClick(OpenNotificationClickListener(this, onCancel, 1)
            )
        setContentView(binding.root)
    }

    /**
     * The size is set here rather than in init, so it applies each time the dialog starts: 280 dp
     * converted to pixels wide, centered, with the height left as the window already has it.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            val layoutParams = attributes
            layoutParams.width = dpToPx(280)
            layoutParams.gravity = Gravity.CENTER
            attributes = layoutParams
        }
    }

    companion object {

        const val DEFAULT_FLAG = 0
    }

}
