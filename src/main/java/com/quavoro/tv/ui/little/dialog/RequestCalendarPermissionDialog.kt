/*
 * Shows a centered calendar permission prompt that the user cannot dismiss with the setting
 * applied in onCreate. Its confirm and cancel buttons pass through RequestCalendarPermissionClick,
 * and confirm is the only path that calls onGranted.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.quavoro.base.extension.setDialogCancelable
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogRequestCalendarPermissonBinding
import com.quavoro.tv.ui.little.fragment.PreheatFragmentAction

class RequestCalendarPermissionDialog(
    activity: FragmentActivity,
    val onGranted: PreheatFragmentAction
) :
    Dialog(activity, R.style.DialogTheme) {

    /**
     * The binding is inflated when the dialog is constructed, but its root becomes the content
     * only in onCreate, which runs when the dialog is first shown.
     */
    internal val binding = layoutInflater.inflate(
        R.layout.tv_dialog_request_calendar_permisson,
        null,
        false
    ).run(TvDialogRequestCalendarPermissonBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.also {
            setContentView(it.root)
            // The dialog is made non-cancelable before the buttons are wired, so the buttons are
            // the expected way out.
            setDialogCancelable(false)
            it.confirmText.apply {
                // Type 1 closes and runs onGranted. The other button's type 0 only closes.
                onClick(RequestCalendarPermissionClick(type = 1, dialog = this@RequestCalendarPermissionDialog))
            }
            it.cancelText.apply {
                onClick(RequestCalendarPermissionClick(type = 0, dialog = this@RequestCalendarPermissionDialog))
            }
        }
    }

    /**
     * Each start centers the window and sets it to 315 dp converted to pixels wide, with the
     * height wrapped to the content.
     */
    override fun onStart() {
        super.onStart()
        this.window?.also {
            it.setGravity(Gravity.CENTER)
            it.setLayout(dpToPx(315), WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

}
