package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import com.quavoro.tv.databinding.TvDialogWinningBinding

class WinningDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    private var binding: TvDialogWinningBinding? = null

    /**
     * Dropping binding on dismiss stops the closed dialog from keeping its views.
     */
    override fun dismiss() {
        super.dismiss()

        binding = null
    }
}
