package com.quavoro.tv.ui.live.interactive

import android.app.Dialog
import android.content.Context

/**
 * Asks before leaving a running call (InteractiveFragment.showQuitDialog, which sets its view and buttons): what
 * confirming and cancelling do.
 */
class InteractiveQuitDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null
}
