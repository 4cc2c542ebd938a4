/*
 * Runs a deferred action for one of two dialogs, chosen by type: type 0 saves the share image of a
 * ShareLiveDialog in its activity's lifecycle scope, and any other type shows the soft keyboard
 * for a LiveInputDialog's edit text.
 */
package com.quavoro.tv.ui.little.dialog

import android.app.Dialog
import androidx.lifecycle.lifecycleScope
import com.quavoro.ktutils.core.showSoftInput
import kotlinx.coroutines.launch

internal class DialogRunnable(
    private val dialog: Dialog,
    private val type: Int
) : Runnable {

    override fun run() {
        // The cast in each branch requires the dialog to match its type, so a mismatched pair
        // fails with a cast exception.
        when (type) {
            /*0*/
            0 -> {
                (dialog as ShareLiveDialog).activity.lifecycleScope.apply {
                    launch {
                        dialog.saveImage()
                    }
                }
            }

            else -> {
                val edInput = (dialog as LiveInputDialog).binding.editText
                edInput.showSoftInput()
            }
        }

    }

}
