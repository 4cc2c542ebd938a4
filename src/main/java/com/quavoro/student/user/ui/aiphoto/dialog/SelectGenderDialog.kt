/*
 * Fixed-width gender picker whose two options each dismiss the dialog and then run a callback
 * supplied by the caller. Callers bind both options before show(), and onCreate sets the content
 * and a 295dp width.
 */
package com.quavoro.student.user.ui.aiphoto.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.ViewGroup

import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserDialogSelectGenderBinding
import com.quavoro.student.user.ui.aiphoto.home.AiPhotoHomeActivity
import com.quavoro.viewdialog.ViewDialog

class SelectGenderDialog(context: AiPhotoHomeActivity) : Dialog(
    context, R.style.ComStyle_Dialog_NoDimAmount
) {
    /**
     * Inflated at construction rather than in onCreate, so the bind methods can attach listeners
     * before show() triggers onCreate.
     */
    private val binding = StuUserDialogSelectGenderBinding.inflate(layoutInflater)

    fun bindMaleOption(function: () -> Unit) {
        ViewDialog.setNoDoubleClickListener(binding.shapeLinearLayout2) {
            // Dismisses first, so any dismiss listener is queued before the callback runs;
            // AiPhotoHomeActivity relies on its callback resuming before that listener.
            dismiss()
            function.invoke();
        };
    }

    fun bindFemaleOption(function: () -> Unit) {
        ViewDialog.setNoDoubleClickListener(binding.shapeLinearLayout3) {
            dismiss()
            function.invoke();
        };
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(binding.root);
        setDialogCancelable(false)
        // Runs after setContentView so the window exists. The 295dp width is converted to pixels,
        // and the height follows the content.
        window?.setLayout(dpToPx(295), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
