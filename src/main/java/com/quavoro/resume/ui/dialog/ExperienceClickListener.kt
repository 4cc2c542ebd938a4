/*
 * Handles a tap on one experience card of MainExperienceFacadeDialog. The type code picks the
 * section: 0 is work experience, 1 is campus experience and any other value is academic. Each
 * section allows at most 10 entries. Under that limit it opens the matching activity with the
 * resume uuid, the current list, the language and hasCase. At the limit it shows a toast instead.
 * The dialog is dismissed in both cases.
 */
package com.quavoro.resume.ui.dialog

import android.view.View
import com.quavoro.ktutils.core.showToast
import com.quavoro.resume.ui.academicexperience.AcademicExperienceActivity
import com.quavoro.resume.ui.clubexperience.ClubExperienceActivity
import com.quavoro.resume.ui.practicalexperience.PracticalExperienceActivity

class ExperienceClickListener(
    val dialog: MainExperienceFacadeDialog,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // The check is strict, so a list of 9 still opens the editor, while a list of 10
                // shows the toast and opens nothing.
                if (dialog.model.info.experience.size < 10) {
                    PracticalExperienceActivity.startForEdit(
                        dialog.context, dialog.model.uuid, dialog.model.info.experience,
                        -1, dialog.language, dialog.model.hasCase
                    )
                } else {
                    val message = "最多只能添加${10}条实习经历"
                    dialog.context.showToast(message)
                }
                dialog.dismiss()
            }
            1 -> {
                if (dialog.model.info.prac.size < 10) {
                    ClubExperienceActivity.startWithShowCase(
                        dialog.context, dialog.model.uuid, dialog.model.info.prac,
                        -1, dialog.language, dialog.model.hasCase
                    )
                } else {
                    val message = "最多只能添加${10}条校园经历"
                    dialog.context.showToast(message)
                }
                dialog.dismiss()
            }
            else -> {
                if (dialog.model.info.academic.size < 10) {
                    AcademicExperienceActivity.start(
                        dialog.context,
                        dialog.model.uuid,
                        dialog.model.info.academic,
                        -1, dialog.language, dialog.model.hasCase
                    )
                } else {
                    val message = "最多只能添加${10}条学术经历"
                    dialog.context.showToast(message)
                }
                // The dismiss runs whether or not the activity was started, so hitting the limit
                // also closes the sheet.
                dialog.dismiss()
            }
        }
    }
}
