package com.quavoro.tv.ui.live.dialog.portrait

// Cases of the merged handler UiActionHandler that serve this package, split out of it in place.

import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.ui.live.dialog.portrait.PortraitDialogCallback
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionInputDialog

/**
 * One Function1 dispatches by caseIndex. The types of p1, target and extra depend on the branch,
 * and a mismatch fails with ClassCastException at the cast. Every branch returns Unit.
 */
class PortraitUiActionHandler(
    val caseIndex: Int,
    val target: Any?,
    val extra: Any?
) : Function1<Any?, Any?> {
    /**
     * p1 is the clicked View in most branches. It is LiveDetailModel? for 7, VideoDetailResponse?
     * for 13, Boolean for 23, an IM notify for 24 and Throwable? for 25.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            12 -> {
                val view = p1 as View
                val dialog = target as PortraitQuestionInputDialog
                val value = dialog.binding?.inputText?.text
                // Blank input keeps the dialog open. Otherwise the text is passed untrimmed.
                if (value.isNullOrBlank()) {
                    dialog.context.showToast("输入内容不能为空字符哦～")
                    return Unit
                }

                dialog.dismiss()
                (extra as PortraitDialogCallback).invoke(value.toString())
                return Unit
            }

        }
        return null
    }
}
