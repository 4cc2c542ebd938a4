/*
 * Callback that shows a picked time string in a text view and sets the activity's initialized flag
 * to true.
 */
package com.quavoro.resume.ui.educationexperience

import android.widget.TextView

class TimePickerResultHandler(private val textView: TextView, private val activity: EducationExperienceActivity) :
    (String) -> Unit {
    override fun invoke(result: String) {
        textView.text = result
        activity.initialized = true
    }
}
