/*
 * Writes a picked time string into the given TextView and flags the activity as changed.
 */
package com.quavoro.resume.ui.clubexperience

import android.widget.TextView

class ClubExperienceTimePickerCallback(
    private val textView: TextView,
    private val activity: ClubExperienceActivity
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        val fromLocalTimeString = it
        textView.text = fromLocalTimeString
        // Marks unsaved edits on the activity after every pick, even when the text is unchanged.
        activity.hasChanged = true
    }
}
