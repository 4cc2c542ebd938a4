/*
 * Builds a centered tip dialog from an inflated layout, binding four child views by hand in the
 * constructor so callers can set up the buttons before it is shown. The binding is public and
 * exists from construction. bindCancelButton and setPrimaryButton each set a label and a click
 * handler that ends in dismiss. onCreate only installs the bound root, and onStart sizes the
 * window on every show.
 */
package com.quavoro.job.ui.position.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.quavoro.job.databinding.JobDialogAnalyzeTipsBinding
import com.quavoro.ktutils.core.dpToPx

class AnalyzeTipsDialog(
    context: Context
) : Dialog(context, 2132017449) {

    /**
     * Public and assigned once in init, so it is usable before onCreate runs.
     */
    val binding: JobDialogAnalyzeTipsBinding

    init {
        // Binds the layout by hand and fails when a required child view is missing
        binding = run {
            val view = LayoutInflater.from(context).inflate(2131558738, null, false)
            // missingId is set to each ID just before that lookup, so on failure it holds the
            // first absent view. For example, if confirmButton is found but cancelButton is null,
            // it stays 2131362291, and that resource's name goes into the exception message.
            var missingId = 2131362289
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131362289)
            if (confirmButton != null) {
                missingId = 2131362291
                val cancelButton = ViewBindings.findChildViewById<Button>(view, 2131362291)
                if (cancelButton != null) {
                    missingId = 2131362667
                    val divider = ViewBindings.findChildViewById<View>(view, 2131362667)
                    if (divider != null) {
                        missingId = 2131364899
                        val messageView = ViewBindings.findChildViewById<TextView>(view, 2131364899)
                        if (messageView != null) {
                            // Reached only when all four lookups succeed. The cast throws
                            // ClassCastException if the layout root is not a LinearLayout.
                            return@run JobDialogAnalyzeTipsBinding(
                                view as LinearLayout,
                                confirmButton,
                                cancelButton,
                                divider,
                                messageView
                            )
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every show, so the 280 dp width in pixels and the content-wrapping height are
        // reapplied each time.
        window?.apply {
            setGravity(Gravity.CENTER)
            val width = this@AnalyzeTipsDialog.dpToPx(280)
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {

        const val DEFAULT_CODE = 0

        @JvmStatic
        fun bindCancelButton(dialog: AnalyzeTipsDialog) {
            // Puts a fixed label on binding.confirmButton and replaces any earlier listener, so a
            // click only dismisses the dialog.
            dialog.binding.confirmButton.run {
                text = "取消"
                setOnClickListener {
                    dialog.dismiss()
                }
            }

        }
    }

    fun setPrimaryButton(buttonText: String?, onClickListener: View.OnClickListener?) {
        // Works on binding.cancelButton. The caller's listener runs first and the dialog is
        // dismissed afterwards, and a null listener still dismisses. A null buttonText leaves the
        // label empty.
        binding.cancelButton.run {
            text = buttonText
            setOnClickListener {
                onClickListener?.onClick(it)
                dismiss()
            }
        }
    }

}
