/*
 * Shows an update prompt that cannot be cancelled, filled from an AppUpdateResponse with the new
 * version and a scrollable change log. onCreate inflates the layout and attaches
 * UpdateDialogClickListener, with indices 0, 1 and 2, to three views. onStart sets the width and
 * blocks cancelling. Every dismissal runs updateCallback, and show() builds and displays the
 * dialog in one call.
 */
package com.quavoro.setting.ui.update

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import app.setting.update.UpdateDialogClickListener
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.setting.R
import com.quavoro.setting.databinding.SetDialogUpdateBinding
import com.quavoro.setting.model.AppUpdateResponse

class UpdateDialog(
    context: Context,
    val response: AppUpdateResponse,
    val updateCallback: () -> Unit
): Dialog(context, R.style.Base_Dialog_Transparent) {

    /**
     * Stays null until onCreate inflates the layout, so reading it before the dialog is created
     * gives null.
     */
    var binding: SetDialogUpdateBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = SetDialogUpdateBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.run {
            // Lets a long change log scroll inside the text view instead of being cut off.
            titleText.movementMethod = ScrollingMovementMethod.getInstance()
            versionText.text = "探索到了新版本 ${response.newVersion}"
            titleText.text = response.changeLog
            iconImage.setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 0))
            // A forced update hides contentText and iconImage, so updateButton is the only
            // clickable view left visible.
            contentText.visibility = if (response.force) View.GONE else View.VISIBLE
            iconImage.visibility = if (response.force) View.GONE else View.VISIBLE
            contentText.setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 1))
            updateButton.setOnClickListener(UpdateDialogClickListener(this@UpdateDialog, 2))
        }
    }

    override fun onStart() {
        super.onStart()
        window?.let { window ->
            val attributes = window.attributes
            // The 280 dp width is converted to pixels by dpToPx and written back through the
            // window attributes.
            attributes.width = dpToPx(280)
            window.attributes = attributes
        }
        setDialogCancelable(false)
        setCanceledOnTouchOutside(false)
        // Registered here, so updateCallback runs whenever the dialog closes, whatever closed it.
        setOnDismissListener { updateCallback() }
    }

    companion object {
        fun show(
            context: Context,
            response: AppUpdateResponse,
            updateCallback: () -> Unit
        ) {
            UpdateDialog(context, response, updateCallback).show()
        }
    }
}
