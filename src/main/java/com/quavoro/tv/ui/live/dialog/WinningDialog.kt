/*
 * Plain dialog with a close image and a text button. Each gets a WinningClickListener built with
 * this dialog and an index, 0 or 1.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.quavoro.tv.databinding.TvDialogWinningBinding

class WinningDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: TvDialogWinningBinding? = null

    init {
        val binding = TvDialogWinningBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.imageView.setOnClickListener(WinningClickListener(this, 0))
        binding.shapeTextView.setOnClickListener(WinningClickListener(this, 1))
        this.binding = binding
    }

    override fun dismiss() {
        super.dismiss()

        // Nothing here rebuilds it, so binding stays null if the dialog is shown again.
        binding = null
    }
}
