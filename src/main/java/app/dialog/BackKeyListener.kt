/*
 * Routes back-key presses to either a web view or a dialog container, chosen by index. With index
 * 0 the group is cast to SxsWebView and a back press steps back through its history. Any other
 * index casts it to DialogContainer and lets the first dialog on its stack handle the press.
 */
package app.dialog

import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import com.quavoro.baselibrary.webview.SxsWebView
import com.quavoro.viewdialog.DialogContainer
import com.quavoro.viewdialog.ViewDialog

class BackKeyListener(
    val group: ViewGroup,
    val index: Int
) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        return when (index) {
            0 -> {
                val webView = group as SxsWebView
                // Acts on ACTION_DOWN, so goBack runs once per press. It returns false when there
                // is no history, so the key falls through to the default back handling.
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                    && webView.canGoBack()
                ) {
                    webView.goBack()
                    true
                } else {
                    false
                }
            }
            else -> {
                val container = group as DialogContainer
                // This branch acts on ACTION_UP instead, and only when the container has at least
                // one child.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP
                    && container.childCount > 0
                ) {
                    val firstDialog = container.dialogStack.firstOrNull() as? ViewDialog
                    if (firstDialog != null) {
                        // A non-cancelable dialog still returns true, so the press neither closes
                        // it nor reaches the views below.
                        if (firstDialog.cancelable) {
                            firstDialog.dismiss()
                        }
                        return true
                    }
                }
                false
            }
        }
    }

}
