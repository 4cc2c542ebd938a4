/*
 * A click function for UuidTestActivity whose constructor action code picks the response; any code
 * other than 0 or 1 finishes the activity.
 */
package com.quavoro.dokit

import android.view.View
import com.quavoro.ktutils.core.showToast

internal class UuidTestClickHandler(
    private val activity: UuidTestActivity,
    private val action: Int,
) : (View) -> Unit {

    override fun invoke(ignoredView: View) {
        when (action) {
            0 -> activity.showToast("重置成功")
            1 -> {
                // The text is trimmed first, so input of only spaces still prompts for an id.
                if (activity.binding.shapeEditText.text.toString().trim().isEmpty()) {
                    activity.showToast("请输入id")
                } else {
                    activity.showToast("设置成功")
                }
            }

            else -> activity.finish()
        }
    }
}
