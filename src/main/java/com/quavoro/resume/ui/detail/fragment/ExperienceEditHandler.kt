/*
 * Opens the editor activity of one resume section when a row is clicked, and logs an analytics
 * event first. The type is fixed at construction. It picks both the section list that onItemClick
 * reads from the resume detail and the activity that invoke starts. onItemClick turns the clicked
 * item into its index in that list and passes the index to invoke. The fragment supplies the
 * context and language, and the resume detail supplies the uuid and, for types 0 to 2, the hasCase
 * flag.
 */
package com.quavoro.resume.ui.detail.fragment

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.awardsexperience.AwardsExperienceActivity
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.educationexperience.EducationExperienceActivity
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity
import com.quavoro.resume.ui.showcase.ShowcaseActivity
import com.quavoro.resume.ui.skillseditor.SkillsEditorActivity

/**
 * Types 0..6: item clicks of the resume sections, `first` is the fragment and `second` the resume detail.
 */
class ExperienceEditHandler(
    private val type: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?, Any?, Any?) -> Unit {

    // The list element type depends on the section, so it is cast to List<Nothing>
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // invoke expects p2 to be the section list and p3 an Int index, and it never reads p1.
        // first must be a ResumeDetailFragment and second a ResumeDetailResponse2, or the casts
        // throw ClassCastException. A type outside 0..6 does nothing.
        when (type) {
            0 -> {
                val list = p2 as List<Nothing>
                val contentIndex = p3 as Int
                // Each branch logs its own event id before it casts the fragment and calls
                // requireContext, so the event is recorded even if starting the activity throws.
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000014")
                val fragment = first as ResumeDetailFragment
                val resumeDetailResponse2 = second as ResumeDetailResponse2
                // Types 0 to 2 also pass hasCase, and types 3 to 6 start their editors without it.
                ClubExperienceActivity.startWithShowCase(fragment.requireContext(), resumeDetailResponse2.uuid, list, contentIndex, fragment.language, resumeDetailResponse2.hasCase)
            }
            1 -> {
                val list = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000013")
                val fragment = first as ResumeDetailFragment
                val resumeDetailResponse2 = second as ResumeDetailResponse2
                PracticalExperienceActivity.startForEdit(fragment.requireContext(), resumeDetailResponse2.uuid, list, contentIndex, fragment.language, resumeDetailResponse2.hasCase)
            }
            2 -> {
                val list = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000015")
                val fragment = first as ResumeDetailFragment
                val resumeDetailResponse2 = second as ResumeDetailResponse2
                AcademicExperienceActivity.start(fragment.requireContext(), resumeDetailResponse2.uuid, list, contentIndex, fragment.language, resumeDetailResponse2.hasCase)
            }
            3 -> {
                val list = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000016")
                val fragment = first as ResumeDetailFragment
                // Here second is cast inline because only its uuid is needed.
                AwardsExperienceActivity.start(fragment.requireContext(), (second as ResumeDetailResponse2).uuid, list, contentIndex, fragment.language)
            }
            4 -> {
                val value = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000018")
                val fragment = first as ResumeDetailFragment
                SkillsEditorActivity.start(fragment.requireContext(), (second as ResumeDetailResponse2).uuid, value, contentIndex, fragment.language)
            }
            5 -> {
                val value = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000021")
                val fragment = first as ResumeDetailFragment
                ShowcaseActivity.start(fragment.requireContext(), (second as ResumeDetailResponse2).uuid, value, contentIndex, fragment.language)
            }
            6 -> {
                val list = p2 as List<Nothing>
                val contentIndex = p3 as Int
                DAHelper.addEvent("zxjl", "OL_Resume", "res_1000011")
                val fragment = first as ResumeDetailFragment
                EducationExperienceActivity.start(fragment.requireContext(), (second as ResumeDetailResponse2).uuid, list, contentIndex, fragment.language)
            }
            else -> {
                // The answered-question branch of this merged handler lives in
                // tv.ui.live.dialog.AnswerResultHandler.
            }
        }
    }

    /**
     * A row of this handler's section was clicked: opens the editor on the row's index in the
     * section's list of the resume (-1, a new entry, when the row is not in it).
     */
    fun onItemClick(view: View?, item: Any?) {
        val info = (second as ResumeDetailResponse2).info
        // The same type chooses this list, so the index below refers to the section whose editor
        // invoke opens. An unknown type gives an empty list and index -1, and invoke then does
        // nothing.
        val list: List<Any?> = when (type) {
            0 -> info.prac
            1 -> info.experience
            2 -> info.academic
            3 -> info.honor
            4 -> info.skill
            5 -> info.production
            6 -> info.education
            else -> emptyList()
        }
        // indexOf compares with equals and returns the first match, so duplicate entries map to
        // the lowest index. In a list of three rows, clicking the third gives 2. An item missing
        // from the list, or null when the list holds no null, gives -1.
        invoke(view, list, list.indexOf(item))
    }

    /** A placeholder row opens the editor for a new entry. */
    fun onExperienceClick(view: View, item: Any, placeholder: Boolean) = onItemClick(view, if (placeholder) null else item)

    /**
     * Gallery rows are never placeholders, so the item is always looked up as given.
     */
    fun onGalleryClick(view: View, item: Any) = onItemClick(view, item)
}
