/*
 * Reveals the emoji panel of a LiveInputDialog; LiveInputClickHandler posts it with mode 1 80 ms
 * after hiding the soft keyboard on devices below Android R.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import androidx.core.view.isGone
import com.quavoro.ktutils.core.showSoftInput

class EmojiPanelRunnable(
    private val dialog: LiveInputDialog,
    private val mode: Int
): Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                // In mode 0 a non-live dialog gets the keyboard instead, while a live one gets the
                // panel and a selected avatar image.
                if(!dialog.isLive) {
                    showSoftInput(1, dialog.binding.inputText)
                } else {
                    dialog.binding.emojiList.isGone = false
                    dialog.binding.bottomLayout.isGone = false
                    dialog.binding.avatarImage.isSelected = true
                }
            }
            else -> {
                dialog.binding.emojiList.isGone = false
                dialog.binding.bottomLayout.isGone = false
            }
        }
    }
}
