package com.quavoro.message.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * Asks before an application is withdrawn; MessageOptionClickListener gives it its view and runs
 * [onCommitClickListener] when the user confirms.
 */
class DeliverRevokeDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    var onCommitClickListener: View.OnClickListener? = null
}
