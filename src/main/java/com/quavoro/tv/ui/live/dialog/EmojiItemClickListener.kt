/*
 * Handles taps on the emoji grid by inserting the tapped emoji's description at the input cursor.
 * It then reapplies emoji spans and records an analytics event, unless the text would pass 30
 * characters.
 */
package com.quavoro.tv.ui.live.dialog

import android.text.SpannableString
import android.view.View
import android.widget.AdapterView
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.utils.EmojiUtil
import com.quavoro.tv.utils.applyEmojiSpans

class EmojiItemClickListener(
    private val dialog: LiveInputDialog,
) : AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        val emoji = EmojiUtil.emojiDescriptions[position]
        val editable = dialog.binding.etInput.text
        // The limit counts the raw description length: 26 characters plus a 4-character
        // description gives 30 and is accepted, while 27 plus 4 shows the toast.
        if (editable.isNullOrEmpty() || editable.length + emoji.length <= 30) {
            val editText = dialog.binding.etInput
            val selectionStart = editText.selectionStart
            val sourceText = editText.text.toString()
            val prefix = sourceText.substring(0, selectionStart)
            val suffix = sourceText.substring(selectionStart, sourceText.length)
            val spannableString = SpannableString(prefix + emoji + suffix)
            applyEmojiSpans(spannableString)
            // Replacing the whole text moves the cursor, so it is put back just after the inserted
            // emoji.
            editText.setText(spannableString)
            editText.setSelection(selectionStart + emoji.length)
            dialog.daPage.addEvent(
                "tv_event",
                "tv_1000028",
                "${dialog.liveId}"
            )
        } else {
            dialog.context.showToast("字符数超过30字")
        }
    }
}
