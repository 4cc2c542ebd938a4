package com.quavoro.student.user.widget

import android.view.View
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.VideoDetailResponse
import com.quavoro.tv.ui.little.dialog.WifiPlayTipsDialog

/**
 * One Function1 dispatches by caseIndex. The types of p1, target and extra depend on the branch,
 * and a mismatch fails with ClassCastException at the cast. Every branch returns Unit.
 */
class UiActionHandler(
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
            6 -> {
                val view = p1 as View
                val dialog = target as WifiPlayTipsDialog
                dialog.dismiss()
                (extra as Function0<Any?>).invoke()
                return Unit
            }

        }
        return null
    }
}
