/*
 * Builds an alert dialog that tells the user an address was copied, and copies the given text to
 * the clipboard as soon as the object is constructed, before the dialog is shown. The caller shows
 * it through dialog. The finish button dismisses it and then runs action.
 */
package com.quavoro.job.ui.position.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewbinding.ViewBindings

class DeliverExternalDialog(context: Context, copyText: String, action: () -> Unit) {

    val dialog: AlertDialog

    init {
        val view = LayoutInflater.from(context).inflate(2131558744, null, false)
        // A missing view fails at once with an exception that names the resource, rather than a
        // null crash later on.
        val buttonFinish = ViewBindings.findChildViewById<Button>(view, 2131362369)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131362369)
            )
        val hintText = ViewBindings.findChildViewById<TextView>(view, 2131364841)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131364841)
            )
        val rootView = view as LinearLayout
        dialog = AlertDialog.Builder(context, 2132017449)
            .setView(rootView)
            .setCancelable(true)
            .create()

        hintText.text = "HR邮箱已为您复制，赶紧前往投递吧"
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", copyText)
        clipboard.setPrimaryClip(clip)

        // Dismiss runs before action, so the action sees the dialog already closed.
        buttonFinish.setOnClickListener {
            dialog.dismiss()
            action()
        }
    }

}
