package com.quavoro.tasksystem.ui.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import com.quavoro.baselibrary.router.routeTo
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

class AwardLinkCodeListener(
    private val dialog: AwardLinkCodeDialog, private val type: Int
) : (View) -> Unit {

    override fun invoke(it: View) {
        // Type 0 opens leftStr in the web page with sharing disabled. Any other type copies the
        // text to the clipboard.
        when (type) {
            0 -> Router.with(dialog.requireContext()).routeTo("web")
                .putString("url", dialog.leftStr)
                .putBoolean("shareable", false)
                .forward()
            else -> {
                try {
                    val manager =
                        dialog.requireContext().getSystemService(ClipboardManager::class.java) ?: return
                    val clip = ClipData.newPlainText(
                        "", if (dialog.rightStr.isNullOrBlank()) {
                            "${dialog.leftStr}"
                        } else {
                            "链接:${dialog.leftStr}  密码:${dialog.rightStr}"
                        }
                    )
                    manager.setPrimaryClip(clip)
                    dialog.context?.showToast("复制成功")
                } catch (e: Exception) {
                    dialog.context?.showToast("复制失败")
                }
                // Runs whether the copy succeeded or threw.
                dialog.leftCallback?.invoke()
            }
        }
    }

}
