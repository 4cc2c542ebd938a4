package com.quavoro.resume.ui.practicalexperience


import androidx.core.content.IntentCompat

import com.quavoro.ktutils.core.parseYearMonthToCalendar
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeActivityPracticalExperienceBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.EditType
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.educationexperience.editor.OneTextEditorActivity
import com.quavoro.resume_export.OneTextEditorRequest
import com.quavoro.resume.utils.getTimeWithPicker
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity

import java.util.ArrayList
import java.util.Calendar


// Shared lambda for PracticalExperienceActivity (and IndustryEditorActivity for the default kind);
// [kind] selects which body runs.
class PracticalExperienceTask(
    val activity: StudentBindingActivity<*>,
    val kind: Int,
) : () -> Any {
    /**
     * Every branch casts activity to the type it expects, so a kind built with the wrong activity
     * throws ClassCastException. Kinds 0 to 12 need PracticalExperienceActivity and any other kind
     * needs IndustryEditorActivity.
     */
    override fun invoke(): Any {
        return when (kind) {
            // The English prefix ends with a space so a field title can be appended directly. The
            // Chinese prefix needs none.
            0 -> run {
                val activity = activity as PracticalExperienceActivity
                if (activity.isChinese()) {
                    "请输入你的"
                } else {
                    "Please enter your "
                }
            }
            1 -> run {
                val activity = activity as PracticalExperienceActivity
                val size = ResumeViewTitleBarRightBtnBinding.inflate(
                    activity.layoutInflater, activity.viewBinding.titleBar
                )
                size.rootLayout.text = "添加"
                size.rootLayout.onClick(
                    PracticalExperienceClickActions(activity, 3)
                )
                size
            }
            2 -> run {
                val activity = activity as PracticalExperienceActivity
                val dialog = ResumeShortInputContentDialog(activity)
                dialog.setShowList(activity.isChinese())
                dialog.setTitleText(if (activity.isChinese()) "公司名称" else "Company")
                dialog.setText(activity.viewBinding.itemOne.content)
                dialog.setHint(
                    activity.hintPrefix + activity.viewBinding.itemOne.title
                )
                // The English limit is twice the Chinese one, 60 against 30 characters.
                dialog.setMaxLength(if (activity.isChinese()) 30 else 60)
                // Only the company dialog sets editType. The position dialog in kind 6 leaves it
                // at the dialog's default.
                dialog.editType = EditType.Company
                ResumeShortInputContentDialog.showConfirm(dialog,
                    PracticalExperienceClickActions(activity, 7)
                )
                dialog.show()
            }
            3 -> run {
                val activity = activity as PracticalExperienceActivity
                val selectedName = activity.viewBinding.itemThree.content
                // The current industry text is passed as the launcher input.
                activity.industryLauncher.launch(selectedName)
                // This must come straight after launch so the transition applies to the activity
                // just started.
                activity.overridePendingTransition(
                    com.quavoro.resume.R.anim.anim_activity_enter_from_bottom, com.quavoro.resume.R.anim.anim_no_out
                )
            }
            4 -> run {
                val activity = activity as PracticalExperienceActivity
                val textView = activity.viewBinding.textTwo
                val text = if (activity.isChinese()) "入职时间" else "Entry Date"
                val trimmedText = textView.text.toString().trim()
                val entryDate = if (trimmedText.isEmpty()) Calendar.getInstance() else trimmedText.parseYearMonthToCalendar()
                // An empty entry field opens the picker on January 1 two years before the current
                // year. Calendar months are 0-based, so 0 is January.
                if (trimmedText.length == 0 && textView == activity.viewBinding.textTwo) {
                    Calendar.getInstance().let { entryDate.set(it.get(Calendar.YEAR) - 2, 0, 1) }
                }
                // The field being edited is never used as its own bound. Its counterpart is read
                // trimmed, and blank text becomes null so the picker sees no bound.
                val departureTime = if (activity.viewBinding.textTwo == textView) null
                else activity.viewBinding.textTwo.text.toString().trim()
                val departureDateOrNull = if (departureTime == null) null else if (departureTime.isBlank()) null else departureTime
                // The departure text is the other bound, so the picker can report an entry date
                // that does not come before it.
                val finalText = if (activity.viewBinding.textThree == textView) null
                else activity.viewBinding.textThree.text.toString().trim()
                    .let { text3 -> if (text3.isBlank()) null else text3 }
                val instance = Calendar.getInstance()
                // The selectable range runs from January 1990 to the current moment.
                instance.set(1990, 0, 1)
                activity.getTimeWithPicker(
                    text,
                    instance,
                    Calendar.getInstance(),
                    entryDate,
                    TimePickerResultCallback(textView, activity),
                    "入职时间需要早于离职时间",
                    "离职时间需要晚于入职时间",
                    departureDateOrNull,
                    finalText
                )
            }
            5 -> run {
                val activity = activity as PracticalExperienceActivity
                val textView = activity.viewBinding.textThree
                val text = if (activity.isChinese()) "离职时间" else "Departure Date"
                val trimmedText = textView.text.toString().trim()
                val departureDate = if (trimmedText.isEmpty()) Calendar.getInstance() else trimmedText.parseYearMonthToCalendar()
                val startTime = activity.viewBinding.textTwo.text.toString().trim().ifBlank { null }
                val instance = Calendar.getInstance()
                instance.set(1990, 0, 1)
                activity.getTimeWithPicker(
                    text,
                    instance,
                    Calendar.getInstance(),
                    departureDate,
                    TimePickerResultCallback(textView, activity),
                    "入职时间需要早于离职时间",
                    "离职时间需要晚于入职时间",
                    startTime,
                    null
                )
            }
            6 -> run {
                val activity = activity as PracticalExperienceActivity
                val dialog = ResumeShortInputContentDialog(activity)
                dialog.setShowList(activity.isChinese())
                dialog.setTitleText(if (activity.isChinese()) "职位名称" else "Position")
                dialog.setText(activity.viewBinding.itemFour.content)
                dialog.setHint(
                    activity.hintPrefix + activity.viewBinding.itemFour.title
                )
                dialog.setMaxLength(if (activity.isChinese()) 30 else 60)
                ResumeShortInputContentDialog.showConfirm(dialog,
                    PracticalExperienceClickActions(activity, 6)
                )
                dialog.show()
            }
            7 -> run {
                val activity = activity as PracticalExperienceActivity
                val title = if (activity.isChinese()) "工作内容" else "Description"
                val onTextSaved = activity.viewBinding.itemTwo.content
                // The value of languageLazy is passed as the editor's language string.
                val isChinese = activity.language
                // Case display is off unless the caller sets the extra.
                val showCase = activity.getIntent().getBooleanExtra("key_show_case", false)
                val request = OneTextEditorRequest(
                    activity,
                    title,
                    """
                                请描述一下这段工作内容，包括：
                                1、主要负责的工作
                                2、这些工作取得的成果【最好有数据支撑】
                                """.trimIndent(),
                    onTextSaved,
                    16,
                    isChinese,
                    500,
                    1000,
                    null,
                    showCase
                )
                OneTextEditorActivity.launch(
                    activity.textEditorLauncher,
                    request
                )
            }
            8 -> run {
                (activity as PracticalExperienceActivity).finish()
            }
            9 -> run {
                // A missing extra gives an empty list, so callers never receive null.
                IntentCompat.getParcelableArrayListExtra(
                    (activity as PracticalExperienceActivity).getIntent(),
                    "key_data",
                    ResumeDetailResponse2.Info.Experience::class.java
                ) ?: ArrayList()
            }
            // A missing uuid becomes an empty string.
            10 -> run {
                (activity as PracticalExperienceActivity).intent.getStringExtra("key_uuid") ?: ""
            }
            // A missing position gives -1.
            11 -> run {
                (activity as PracticalExperienceActivity).getIntent().getIntExtra("key_position", -1)
            }
            // The language falls back to "chinese" when the extra is absent.
            12 -> run {
                (activity as PracticalExperienceActivity).getIntent().getStringExtra("key_language") ?: "chinese"
            }
            else -> run {
                (activity as IndustryEditorActivity).getIntent().getStringExtra("KEY_INDUSTRY") ?: ""
            }
        }
    }
}
