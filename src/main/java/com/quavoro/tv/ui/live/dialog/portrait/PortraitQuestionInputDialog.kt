/*
 * Bottom-anchored, full-width input dialog whose binding must be assigned before it starts, since
 * onStart dereferences it with !!, and which is cleared on dismiss.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.quavoro.tv.databinding.TvDialogPortraitQuestionInputBinding

class PortraitQuestionInputDialog(context: Context, themeResId: Int): Dialog(context, themeResId) {

    companion object {
        const val defaultCode = 0
    }

    var binding: TvDialogPortraitQuestionInputBinding? = null

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // Posting runs the keyboard step from the view's message queue, after this start pass.
        binding!!.inputText.post(ShowKeyboardRunnable(this@PortraitQuestionInputDialog))
    }
}
