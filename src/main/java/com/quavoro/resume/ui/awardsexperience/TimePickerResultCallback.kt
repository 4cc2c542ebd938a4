/*
 * A function object passed to showYearMonthPicker: it writes the picked year-month into the date
 * item and sets the activity's dataChanged flag.
 */
package com.quavoro.resume.ui.awardsexperience

import com.quavoro.resume.widget.TitleContentNextView

class TimePickerResultCallback(
    private val view: TitleContentNextView,
    private val activity: AwardsExperienceActivity,
) : (String) -> Unit {
    override fun invoke(result: String) {
        view.setContent(result)
        activity.dataChanged = true
    }
}
