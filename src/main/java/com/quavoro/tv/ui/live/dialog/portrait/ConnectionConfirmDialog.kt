/*
 * A centered dialog 280dp wide for confirming a connection. The caller supplies binding and
 * connectionListener. The binding lives only until dismiss.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.databinding.TvDialogLiveConnectionConfirmBinding
import android.view.View

/**
 * 确认连线弹窗
 */
class ConnectionConfirmDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    // The room's ClickCallback.
    @JvmField
    var connectionListener: View.OnClickListener? = null
    /**
     * Set by the caller. It becomes null after each dismiss.
     */
    var binding: TvDialogLiveConnectionConfirmBinding? = null

    override fun dismiss() {
        super.dismiss()
        // Cleared so the dialog holds no views after it closes. A later show must assign a new
        // binding.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        val window = window
        if (window != null) {
            // Width and gravity are applied by writing the attributes back to the window, not just
            // by editing the object.
            val lp = window.attributes
            lp.width = dpToPx(280)
            lp.gravity = Gravity.CENTER
            window.attributes = lp
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
