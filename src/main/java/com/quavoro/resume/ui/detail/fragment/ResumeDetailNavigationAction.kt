/*
 * Wraps a resume response and a case number into a no-argument callback. When called, it logs an
 * analytics event and opens the matching editor screen for showcase, awards, skills or education.
 * Each editor gets the resume uuid, that section's current list, a fixed -1 and the fragment's
 * language.
 */
package com.quavoro.resume.ui.detail.fragment

import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.awardsexperience.AwardsExperienceActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.showcase.ShowcaseActivity
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity

/**
 * Case 0 is showcase, 1 is awards and 2 is skills. Any other value, including the 3 set by the
 * secondary constructor, goes to education.
 */
class ResumeDetailNavigationAction(
    private val fragment: ResumeDetailFragment,
    private val response: ResumeDetailResponse2,
    private val caseIndex: Int

) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0-> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000022")
// 跳转到作品展示界面
                ShowcaseActivity.start(
                    fragment.requireContext(),
                    response.uuid,
                    response.info.production,
                    -1,
                    fragment.language
                )
            }

            1 -> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000017")
                AwardsExperienceActivity.start(
                    fragment.requireContext(),
                    response.uuid,
                    response.info.honor,
                    -1,
                    fragment.language
                )
            }

            2 -> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000019")

                SkillsEditorActivity.start(
                    fragment.requireContext(),
                    response.uuid,
                    response.info.skill,
                    -1,
                    fragment.language
                )
            }

            else -> {
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000010")

                // The education editor opens only when the response's complete text is empty.
                // Otherwise that text is shown as a toast and no screen opens.
                if (response.complete.isEmpty()) {
                    EducationExperienceActivity.start(
                        fragment.requireContext(),
                        response.uuid,
                        response.info.education,
                        -1,
                        fragment.language
                    )
                } else {
                    fragment.requireContext().showToast(response.complete)
                }
            }
        }
    }

    /**
     * The arguments come in the opposite order from the primary constructor and the case is fixed
     * at 3, so these callers always get the education branch.
     */
    constructor(
        response: ResumeDetailResponse2,
        fragment: ResumeDetailFragment
    ) : this(fragment, response, 3)
}
