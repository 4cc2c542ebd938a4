package com.quavoro.message.ui.chat

import android.text.method.LinkMovementMethod

/**
 * The movement method of the chat's interview and written-test notices: a tap on a link in the
 * notice opens it. The listeners share one instance, created on first use.
 */
class SelectableLinkMovementMethod : LinkMovementMethod() {
    companion object {
        @JvmStatic
        var instance: SelectableLinkMovementMethod? = null
    }
}
