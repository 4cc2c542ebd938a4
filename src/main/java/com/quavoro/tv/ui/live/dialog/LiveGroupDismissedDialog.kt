/*
 * Shows a centred, fixed-width notice that the viewer cannot cancel with the back key or an
 * outside tap.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogLiveGroupDismissedBinding

/**
 *   直播群解散
 */
class LiveGroupDismissedDialog(context: Context) : Dialog(context, R.style.StyleCommonDialog) {

    val binding = TvDialogLiveGroupDismissedBinding.bind(
        layoutInflater.inflate(R.layout.tv_dialog_live_group_dismissed, null, false)
    )

    init {
        setContentView(binding.root)
    }

    /**
     * Width, gravity and the non-cancelable flags are applied after super.onStart every time the
     * dialog starts, so each showing is 280 dp wide and centred.
     */
    override fun onStart() {
        super.onStart()
        window?.apply {
            val params = attributes
            params.width = dpToPx(280, context)
            params.gravity = Gravity.CENTER
            attributes = params
        }
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

}
