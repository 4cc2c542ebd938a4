package com.quavoro.pay.ui

import android.content.DialogInterface

/**
 * Kind 0 expects a TipsDialog and PayResultCallback; other types throw ClassCastException. (The
 * Q&A reply draft's branch is question's ReviewCacheDismissListener.)
 */
internal class ResultDismissListener(
    private val kind: Int,
    private val subject: Any,
    private val extra: Any,
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        (subject as TipsDialog).let {
            val callback = extra as PayResultCallback
            // A null tag means no result was stored, so the callback receives null.
            if (it.binding.primaryButton.tag == null) callback.invoke(null) else callback.invoke(it.binding.primaryButton.tag as Boolean)
        }
    }
}
