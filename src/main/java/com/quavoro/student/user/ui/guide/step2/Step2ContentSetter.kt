/*
 * Applies a value picked on step two. Mode 0 sets the major and whether it is custom; any other
 * mode sets the school. Both paths write to guideData, update the matching text view, then re-run
 * the activity's submit-button check.
 */
package com.quavoro.student.user.ui.guide.step2

import android.view.View

class Step2ContentSetter(
    private val activity: GuideStep2Activity,
    private val mode: Int
) : Function2<String, Boolean, Unit> {

    override fun invoke(value: String, isCustomMajorType: Boolean) {
        when (mode) {
            0 -> {
                activity.guideData.major = value
                activity.viewBinding.firstTextView.text = value
                // The hint and the major-type row are shown together, and only for a custom major.
                activity.viewBinding.hintTextView.visibility = if (isCustomMajorType) View.VISIBLE else View.GONE
                activity.viewBinding.secondTextView.visibility = if (isCustomMajorType) View.VISIBLE else View.GONE
                activity.guideData.isCustomMajorType = isCustomMajorType
                if (!isCustomMajorType) {
                    // A non-custom major drops any earlier majorType, matching the now-hidden row
                    // that the check ignores.
                    activity.guideData.majorType = ""
                }
                // Runs after the visibility change, since the check reads secondTextView's
                // visibility.
                activity.checkNextButtonEnabled()
            }
            else -> {
                activity.guideData.school = value
                activity.viewBinding.thirdTextView.text = value
                activity.checkNextButtonEnabled()
            }
        }
    }
}
