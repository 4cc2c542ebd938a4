/*
 * Records edits on the activity: type 0 sets initialized only when the new text differs from the
 * stored GPA, while every other type sets it unconditionally.
 */
package com.quavoro.resume.ui.educationexperience

import android.widget.EditText

class EducationExperienceTextChangeListener(
    val activity: EducationExperienceActivity,
    val type: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            0 -> run {
                val it = p1 as EditText
                val text = p2 as String
                // Typing "3.5" over a stored "3.5" leaves the flag as it was, since this code
                // never clears it.
                if (activity.viewModel.education.gpa != text) {
                    activity.initialized = true
                }
            }

            else -> run {
                val it = p1 as Int
                val title = p2 as String
                activity.initialized = true
            }
        }
        return Unit
    }
}
