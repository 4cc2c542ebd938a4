/*
 * Runs a picker choice for one of three owners, which caseIndex selects. dialog and action are
 * typed Any? and cast in each branch, so a wrong pairing fails with ClassCastException at click
 * time.
 */
package com.quavoro.job.ui.position.dialog

import android.view.View
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.ui.selvatro.widget.PlanetGroupContainer

// caseIndex picks the owner: 0 = DeliverDialog, 1 = EducationExperienceActivity, else PlanetDataAdapter
class MultiActionFunction(
    val dialog: Any?,
    val index: Int,
    val caseIndex: Int,
    val action: Any?
): (Any?) -> Unit {

    /**
     * Secondary constructor for the education screen; it fixes caseIndex at 1 and stores text as
     * action.
     */
    constructor(dialog: EducationExperienceActivity, text: String, index: Int)
            : this(dialog, index, 1, text)

    override fun invoke(p1: Any?) {
        val cond = action

        when (caseIndex) {
            0 -> {
                (dialog as DeliverDialog).apply {
                    (p1 as View)
                    // Stores a one-based day, so index 0 becomes 1.
                    careerStatus.day = index + 1
                    binding.secondText.text = (cond as String)
                }
            }
            1 -> {
                (dialog as EducationExperienceActivity).apply {
                    (p1 as View)
                    // An English UI shows englishRanks[index] in place of the picked text, so that
                    // array needs an entry for every picker index.
                    binding.itemThree.setContent(
                        (if (isChinese())
                            cond
                        else
                            EducationExperienceActivity.englishRanks[index]) as String
                    )
                    initialized = true
                }
            }
            else -> {
                (p1 as View)
                (dialog as PlanetGroupContainer.PlanetDataAdapter).listener
                    ?.invoke(index, cond as HallMeetingDetail.Company)
            }
        }
    }
}
