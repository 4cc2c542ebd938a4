/*
 * Handles clicks in LiveInputDialog, with the constructor mode choosing one of six actions:
 * toggling moreText, deleting an emoji, closing the dialog, inserting an emoji by index, leaving
 * the emoji panel, or switching between the emoji panel and the soft keyboard. The argument is
 * cast per mode, to an Int index for mode 3 and to a View for every other mode, so an argument of
 * the wrong type throws ClassCastException. Keyboard and panel switching depends on the platform
 * level: from Android R it reads window insets, and below R it hides views directly and delays the
 * panel through EmojiPanelRunnable.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.os.Build
import android.text.SpannableString
import android.view.View
import android.view.WindowInsets
import androidx.core.view.isGone
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.ui.sxhbase.utils.SxhEmojiUtil
import com.quavoro.tv.ui.sxhbase.utils.applyEmojiSpans

class LiveInputClickHandler(
    private val dialog: LiveInputDialog,
    private val mode: Int
): Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when(mode) {
            0 -> {
                p1 as View
                dialog.binding.moreText.isSelected = !dialog.binding.moreText.isSelected
                // Deselecting clears ask2Hr on a copy of the cache; a null cache stays null.
                if(dialog.binding.moreText.isSelected.not()) {
                    dialog.cache = dialog.cache?.copy(ask2Hr = false)
                }
            }
            1 -> {
                p1 as View
                dialog.binding.inputText.deleteEmojiBeforeCursor()
            }
            2 -> {
                p1 as View
                dialog.onInputHidden?.invoke(0f)
                dialog.dismiss()
            }
            3 -> {
                p1 as Int
                val emoji = SxhEmojiUtil.emojiTags[p1]
                // The send text is shown before the length check, so it stays visible even when
                // the insertion is refused.
                dialog.binding.sendText.isGone = false
                val input = dialog.binding.inputText
                val current = input.text
                if(current != null && current.isNotEmpty()) {
                    // The limit counts the existing text plus the new tag: 48 characters plus a
                    // 4-character tag gives 52, which is over 50, so a toast is shown and nothing
                    // is inserted.
                    if(emoji.length + current.length > 50) {
                        dialog.context.showToast("字符数超过50字")
                        return
                    }
                }
                val cursor = input.selectionStart
                val str = input.text.toString()
                val prefix = str.substring(0, cursor)
                val suffix = str.substring(cursor, str.length)
                // The whole text is rebuilt and spans are reapplied to all of it because the new
                // string replaces the field's content; the cursor then moves past the tag, for
                // example from 5 to 9 for a 4-character tag.
                val result = SpannableString(prefix + emoji + suffix)
                result.applyEmojiSpans()
                input.setText(result)
                input.setSelection(cursor + emoji.length)
            }
            4 -> {
                p1 as View
                dialog.binding.avatarImage.isSelected = false
                // Below Android R the panel is hidden here; from R on this mode only clears the
                // avatar selection.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    dialog.binding.emojiList.isGone = true
                    dialog.binding.bottomLayout.isGone = true
                }
            }
            else -> {
                p1 as View
                // selected holds the state before the toggle, so false means the emoji panel is
                // being turned on.
                val selected = p1.isSelected
                p1.isSelected = !selected
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if(!selected) {
                        // If the keyboard is up it is hidden; otherwise the content layout slides
                        // back to translation 0 over 200 ms and onInputHidden receives its height.
                        if(dialog.binding.inputText.rootWindowInsets.isVisible(
                                WindowInsets.Type.ime()
                            )
                        ) {
                            hideSoftInputFromView(dialog.binding.inputText)
                        } else {
                            dialog.binding.contentLayout.animate()
                                .translationY(0f)
                                .setDuration(200)
                                .start()
                            dialog.onInputHidden?.invoke(dialog.binding.contentLayout.height.toFloat())
                        }
                    } else {
                        showSoftInput(0, dialog.binding.inputText)
                    }
                } else {
                    // Below R the panel appears 80 ms after the keyboard is hidden, through
                    // EmojiPanelRunnable, and it is hidden at once when the keyboard is opened.
                    if(!selected) {
                        hideSoftInputFromView(dialog.binding.inputText)
                        dialog.binding.inputText.postDelayed(EmojiPanelRunnable(dialog, 1), 80)
                    } else {
                        showSoftInput(1, dialog.binding.inputText)
                        dialog.binding.emojiList.isGone = true
                        dialog.binding.bottomLayout.isGone = true
                    }
                }
            }
        }
    }

}
