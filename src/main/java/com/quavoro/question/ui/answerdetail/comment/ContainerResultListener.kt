/*
 * Routes fragment results to a ReviewContainerDialogFragment, which either switches page, relays
 * out the container's parent, or dismisses, depending on type.
 */
package com.quavoro.question.ui.answerdetail.comment

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener

/** type 0: 切换页面；1: 重新布局；其他: 关闭弹窗 */
class ContainerResultListener(
    private val fragment: ReviewContainerDialogFragment,
    private val type: Int
) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (type) {
            0 -> {
                // A missing key reads as 0, which shows the first page.
                val page = result.getInt("currentItem")
                fragment.showPage(page)
            }
            1 -> {
                if (result.getBoolean("changed", false)) {
                    fragment.binding?.container?.parent?.requestLayout()
                }
            }
            else -> {
                // A missing flag reads as false, so the dialog stays open.
                if (result.getBoolean("key_close_dialog_value")) {
                    fragment.dismiss()
                }
            }
        }
    }
}
