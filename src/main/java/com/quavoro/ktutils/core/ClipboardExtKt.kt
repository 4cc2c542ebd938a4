/*
 * Puts plain text on the system clipboard; the activity-bound wrapper passes an empty label.
 */
package com.quavoro.ktutils.core

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.quavoro.job.ui.position.PositionInfoActivity

fun Context.copyToClipboard(label: String?, text: CharSequence?) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).run {
        setPrimaryClip(ClipData.newPlainText(label, text))
    }
}

fun PositionInfoActivity.copyTextToClipboard(text: String) = copyToClipboard("", text)
