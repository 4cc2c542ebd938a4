/*
 * Dismisses the task dialog, then runs its primary listener when caseIndex is 0 or its secondary
 * listener otherwise, so each listener runs after dismiss.
 */
package com.quavoro.job.ui.position.dialog

import android.view.View

class TaskDialogClickFunction(
    val dialog: PositionTaskDialog,
    val caseIndex: Int
): (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> dialog.run {
                (p1 as View)
                dismiss()
                primaryListener()
            }

            else -> dialog.run {
                (p1 as View)
                dismiss()
                secondaryListener()
            }
        }
    }
}
