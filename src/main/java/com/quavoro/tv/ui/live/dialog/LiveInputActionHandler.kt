/*
 * Click handler for the live input dialog that picks its action by mode. Mode 0 hides input or
 * dismisses, and mode 1 clears imeVisible and the expand button's selection. Any other mode
 * toggles between the soft keyboard and the panel, with separate paths for Android 11 and above
 * and for older versions.
 */
package com.quavoro.tv.ui.live.dialog

import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showSoftInput

class LiveInputActionHandler(
    private val dialog: LiveInputDialog,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> dialog.hideInputOrDismiss()
            1 -> {
                dialog.imeVisible = false
                val binding = dialog.binding
                binding.expandButton.isSelected = false
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Only below Android 11 is the panel hidden here by hand.
                    binding.panelLayout.isGone = true
                }
            }

            else -> {
                // The flag is flipped first and mirrored into the clicked view's selected state,
                // so every branch below reads the new value.
                dialog.imeVisible = !dialog.imeVisible
                view.isSelected = dialog.imeVisible
                // Android 11 及以上
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // When imeVisible turns true, the keyboard is hidden; when it turns false, the
                    // keyboard is shown.
                    if (dialog.imeVisible) {
                        dialog.binding.etInput.hideSoftInputFromView()
                    } else {
                        // On Android 11 and above, only the keyboard is toggled, and this branch
                        // never touches the panel's visibility.
                        dialog.binding.etInput.showSoftInput(0)
                    }
                } else {
                    // Android 10 及以下：收起键盘后延迟显示面板
                    if (dialog.imeVisible) {
                        dialog.binding.etInput.hideSoftInputFromView()
                        val delayedAction = DelayedInputAction(dialog, 1)
                        // DelayedInputAction with mode 1 makes the panel visible when the 80 ms
                        // delay runs out.
                        dialog.binding.etInput.postDelayed(delayedAction, 80)
                    } else {
                        dialog.binding.etInput.showSoftInput(InputMethodManager.SHOW_IMPLICIT)
                        // imeVisible is false here, so this hides the panel while the keyboard
                        // opens.
                        dialog.binding.panelLayout.isVisible = dialog.imeVisible
                    }
                }
            }
        }
    }
}
