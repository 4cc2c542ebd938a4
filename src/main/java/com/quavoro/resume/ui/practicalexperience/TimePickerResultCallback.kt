/*
 * Writes a picker's result string into the given TextView and marks the activity as changed.
 */
package com.quavoro.resume.ui.practicalexperience

import android.widget.TextView

class TimePickerResultCallback(
    private val textView: TextView,
    private val activity: PracticalExperienceActivity,
) : (String) -> Unit {
    override fun invoke(result: String) {
        textView.text = result
        activity.hasChanged = true
    }
}
