/*
 * Removes a whole bracketed emoji tag before the cursor in one step when the tag text appears in
 * SxhEmojiUtil.emojiTags, and otherwise removes one character. The input connection it returns
 * turns one-character soft-keyboard deletes into DEL key presses.
 */
package com.quavoro.tv.ui.sxhbase.widget

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import com.quavoro.shape.widget.ShapeEditText
import com.quavoro.tv.ui.sxhbase.utils.SxhEmojiUtil

/** @Description:支持删除表情 */
class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ShapeEditText(context, attrs, 0) {
    /** 清除光标前的文本 */
    fun deleteEmojiBeforeCursor() {
        // start is the index of the character just before the cursor, and the method returns when
        // the cursor is at 0.
        var start = selectionStart - 1
        if (start < 0 || start >= editableText.length) return
        val lastChar = editableText[start]
        val sb = StringBuilder()
        // delete returns the same Editable, so editText is editableText after the removal.
        val editText: Editable = if (lastChar == ']') {
            sb.append(lastChar)
            // The scan walks left until it finds '['. If there is none, sb holds everything from
            // index 0 through start.
            for (i in start - 1 downTo 0) {
                if (editableText[i] == '[') {
                    sb.insert(0, '[')
                    break
                } else {
                    sb.insert(0, editableText[i])
                }
            }
            // Example: with "ab[smile]" and the cursor at 9, start is 8 and sb is "[smile]" (7
            // characters). The code deletes 2..9 and start becomes 2.
            if (SxhEmojiUtil.emojiTags.contains(sb.toString())) {
                editableText.delete(start - sb.length + 1, selectionStart).also {
                    start -= sb.length - 1
                }
            } else {
                editableText.delete(start, selectionStart)
            }
        } else {
            editableText.delete(start, selectionStart)
        }
        setText(editText)
        // start is now the index where the deleted text began, so the cursor stays at the deletion
        // point.
        setSelection(start)
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return BackspaceInputConnection(
            super.onCreateInputConnection(outAttrs),
            true
        )
    }

    class BackspaceInputConnection(
        target: InputConnection?,
        mutable: Boolean
    ) : InputConnectionWrapper(target, mutable) {
        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Only a single-character backspace is converted into a DEL down/up pair. Every other
            // delete is passed through unchanged.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)) && sendKeyEvent(
                    KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                )
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }
    }
}
