/*
 * A centered dialog 270dp wide that asks the user to allow a connection. The caller provides
 * binding and connectionListener. dismiss resets binding to null.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.databinding.TvDialogConnectionPermissionPromptBinding
import android.view.View

/**
 * 允许连线弹窗
 */
class ConnectionPermissionPromptDialog(
    context: Context, themeResId: Int
) : Dialog(context, themeResId) {

    // The room's ClickCallback.
    @JvmField
    var connectionListener: View.OnClickListener? = null
    /**
     * Assigned by the caller. Only non-null between setup and dismiss.
     */
    var binding: TvDialogConnectionPermissionPromptBinding? = null

    override fun dismiss() {
        super.dismiss()
        // Reset after each dismiss, so every show needs the binding set again.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            val lp = window.attributes
            // 270dp, which is narrower than the 280dp confirm and cancel dialogs.
            lp.width = dpToPx(270)
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
