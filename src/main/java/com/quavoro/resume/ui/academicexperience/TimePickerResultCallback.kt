/*
 * Copies a picked time string into its TextView and sets the activity's isEdited flag.
 */
package com.quavoro.resume.ui.academicexperience

import android.widget.TextView

class TimePickerResultCallback(
    private val textView: TextView,
    private val activity: AcademicExperienceActivity
) : (String) -> Unit {
    override fun invoke(result: String) {
        textView.text = result
        activity.isEdited = true
    }
}
