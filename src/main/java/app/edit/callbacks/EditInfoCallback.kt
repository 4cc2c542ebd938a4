/*
 * Routes one callback to edit-screen actions chosen by mode: 1 and 2 open the school and major
 * dialogs, each handing the dialog a fresh callback with mode 5 or 4, so the chosen string comes
 * back through invoke and is stored in schoolInfo and shown; 3 returns schoolInfo as the activity
 * result, and 0 just finishes.
 */
package app.edit.callbacks

import android.app.Activity
import android.content.Intent
import com.quavoro.alumni.ui.edit.EditInfoActivity
import com.quavoro.resume_export.ResumeService
import com.xiaojinzi.component.impl.service.ServiceManager

class EditInfoCallback(val activity: EditInfoActivity, val mode: Int) :
    Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            4 -> {
                // The cast throws if p1 is null or not a String.
                val major = p1 as String
                activity.schoolInfo?.major = major
                activity.binding.firstTextView.text = activity.schoolInfo?.major
                activity.updateSaveButton()
            }

            3 -> {
                val resultIntent = Intent()
                resultIntent.putExtra("key_result", activity.schoolInfo)
                activity.setResult(Activity.RESULT_OK, resultIntent)
                activity.finish()
            }

            2 -> {
                // If ServiceManager returns no ResumeService, the safe call skips the dialog.
                ServiceManager.get(ResumeService::class)?.showEditMajorDialog(
                    activity,
                    activity.schoolInfo?.major ?: "",
                    EditInfoCallback(activity, 4)
                )
            }

            1 -> {
                ServiceManager.get(ResumeService::class)?.showEditSchoolDialog(
                    activity,
                    activity.schoolInfo?.school ?: "",
                    EditInfoCallback(activity, 5)
                )
            }

            0 -> {
                activity.finish()
            }

            else -> {
                // Any mode outside 0 to 4, such as 5 from the school dialog, lands here, and the
                // text view shows the value even when schoolInfo is null.
                val school = p1 as String
                val schoolInfo = activity.schoolInfo
                if (schoolInfo != null) {
                    schoolInfo.school = school
                }
                activity.binding.secondTextView.text = school
            }
        }
    }
}
