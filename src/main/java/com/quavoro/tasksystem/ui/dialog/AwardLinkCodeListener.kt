/*
 * Handles clicks on AwardLinkCodeDialog buttons, with type choosing the action. Type 0 opens the
 * dialog's left string as the url of the "web" route, with sharing turned off. Any other type
 * copies text to the clipboard and shows a toast for the result. It then calls the dialog's
 * leftCallback.
 */
package com.quavoro.tasksystem.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.quavoro.baselibrary.router.appPath
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

class AwardLinkCodeListener(
    private val dialog: AwardLinkCodeDialog, private val type: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        when (type) {
            // requireContext() throws if the dialog is no longer attached, so this only works
            // while the dialog is showing.
            0 -> Router.with(dialog.requireContext()).appPath("web")
                .putString("url", dialog.leftStrLazy.value)
                .putBoolean("shareable", false)
                .forward()
            else -> {
                try {
                    val manager =
                        dialog.requireContext().getSystemService(ClipboardManager::class.java) ?: return
                    // With a blank or null right string only the left string is copied; otherwise
                    // both are joined into one labelled line.
                    val clip = ClipData.newPlainText(
                        "", if (dialog.rightStrLazy.value.isNullOrBlank()) {
                            "${dialog.leftStrLazy.value}"
                        } else {
                            "链接:${dialog.leftStrLazy.value}  密码:${dialog.rightStrLazy.value}"
                        }
                    )
                    manager.setPrimaryClip(clip)
                    dialog.context?.showToast("复制成功")
                } catch (e: Exception) {
                    dialog.context?.showToast("复制失败")
                }
                // Runs after both a successful and a failed copy, but not after the early return
                // above.
                dialog.leftCallback?.invoke()
            }
        }
    }

}
