/*
 * Clears the edit box and then runs the supplied action; both type branches do the same, and a
 * non-View argument throws on the cast.
 */
package com.quavoro.resume.ui.educationexperience

import android.view.View

class EducationExperienceConfirmListener(
    val activity: EducationExperienceActivity,
    val action: () -> Unit,
    val type: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val view = p1 as View
        when (type) {
            0 -> {
                activity.viewBinding.editBox.setContent("")
                action.invoke()
            }

            else -> {
                activity.viewBinding.editBox.setContent("")
                action.invoke()
            }
        }
        return Unit
    }
}
