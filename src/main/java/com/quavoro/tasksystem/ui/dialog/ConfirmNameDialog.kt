/*
 * Asks the user to confirm a name in a 320dp-wide centered dialog; the confirm button hands the
 * typed text to the TaskActionListener and does not close the dialog itself. On start it focuses
 * the input and opens the keyboard, and dismiss hides the keyboard first. The "name" argument is
 * used only as the value of the tracking event.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.DialogFragment

import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.R
import com.quavoro.tasksystem.databinding.TaskDialogConfirmNameBinding
import com.quavoro.tasksystem.ui.home.TaskActionListener

class ConfirmNameDialog : DialogFragment() {
    val name: String? by lazy { arguments?.getString("name") }

    var viewBinding: TaskDialogConfirmNameBinding by AutoClearedValueFragmentOnDestroyView(this)
    var listener: TaskActionListener? = null

    /**
     * The keyboard is hidden while the binding still holds the input view, before super.dismiss()
     * tears the dialog down.
     */
    override fun dismiss() {
        viewBinding.nameInput.hideSoftInputFromView()
        super.dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogConfirmNameBinding.inflate(layoutInflater)
        viewBinding.apply {
            confirmButton.onClick {
                // The dialog stays open after this call, so the listener decides whether to
                // dismiss it.
                listener?.invoke(nameInput.text.toString())
            }
        }
        val builder = Dialog(requireContext(), R.style.dialog)
        builder.setContentView(viewBinding.root)
        // Outside touches are ignored, but back still cancels.
        builder.setCanceledOnTouchOutside(false)
        builder.setCancelable(true)
        val dialogWindow = builder.window
        if (dialogWindow != null) {
            var lpParams: WindowManager.LayoutParams = dialogWindow.attributes
            // dpToPx turns 320dp into pixels for the window width.
            lpParams.width = builder.dpToPx(320)
            lpParams.gravity = Gravity.CENTER
            dialogWindow.attributes = lpParams
        }
        return builder
    }

    override fun onStart() {
        super.onStart()
        // Posting defers focus and the keyboard request until the input is attached and laid out;
        // the safe call below skips the request if the service is null.
        viewBinding.nameInput.post {
            // Focus the name editor and bring up the keyboard once it is laid out
            val editor = viewBinding.nameInput
            editor.requestFocus()
            editor.context.getSystemService(InputMethodManager::class.java)?.showSoftInput(editor, 0)
        }
        DAHelper.addEvent("wdrw", "Task", "task_1000042", name)
    }

    companion object
}
