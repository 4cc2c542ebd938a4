/*
 * Turns an integer code into one action or value of the education-experience screen. Codes 0 and 7
 * open short-input dialogs for the school and major fields. Codes 1 to 5 read intent extras or
 * build a prompt prefix. The remaining codes build the title-bar button, close the screen, show
 * date or rank pickers, or open the recommendation editor. Dialog confirmations and the button
 * click are routed back through EducationExperienceClickHandler with codes 6, 9 and 8.
 */
package com.quavoro.resume.ui.educationexperience

import android.content.Intent
import androidx.core.content.IntentCompat
import com.quavoro.baselibrary.widget.BottomSinglePickerViewDialog
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.EditType
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.R
import com.quavoro.resume.ui.educationexperience.editorwithrecommend.TextEditorWithRecommendActivity

class EducationExperienceActions(
    private val activity: EducationExperienceActivity,
    private val index: Int
) : () -> Any? {
    /**
     * Each call works out its result again. Codes 0 to 11 pick a branch, and any other value,
     * negatives included, falls to the else branch. Branches that only show UI return Unit, so
     * callers must cast the result for the data codes.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> {
                val input = ResumeShortInputContentDialog(activity)
                input.setShowList(activity.isChinese())
                input.setTitleText(if (activity.isChinese()) "学校" else "School")
                input.setText(activity.viewBinding.itemFour.content)
                input.setHint(activity.inputPrefix + activity.viewBinding.itemFour.title)
                input.setMaxLength(80)
                // The limit of 4 for the school dialog differs from the major dialog's 2, and the
                // list is only shown in Chinese mode.
                input.setLimit(4)
                input.editType = EditType.School
                // The confirmed text is not written here; it is passed to the click handler under
                // code 6.
                ResumeShortInputContentDialog.showConfirm(input) { EducationExperienceClickHandler(activity, 6).invoke(it) }
                input.show()
            }
            // When "key_data" is missing, a new empty list is returned, so callers never get null.
            1 -> IntentCompat.getParcelableArrayListExtra(
                activity.intent,
                "key_data",
                ResumeDetailResponse2.Info.Education::class.java
            ) ?: ArrayList<ResumeDetailResponse2.Info.Education>()
            2 -> activity.intent.getStringExtra("key_uuid") ?: ""
            3 -> activity.intent.getIntExtra("key_position", -1)
            4 -> activity.intent.getStringExtra("key_language") ?: "chinese"
            // The cast to Any keeps this branch's type the same as the others.
            5 -> (if (activity.isChinese()) "请输入你的" else "Please enter your ") as Any
            6 -> ResumeViewTitleBarRightBtnBinding.inflate(activity.layoutInflater, activity.viewBinding.titleBar).also {
                it.rootLayout.text = if (activity.position == -1) "添加" else "保存"
                // Button clicks are delegated to the click handler under code 8, not to code 8 of
                // this class.
                it.rootLayout.onClick { v -> EducationExperienceClickHandler(activity, 8).invoke(v) }
            }
            7 -> {
                val input = ResumeShortInputContentDialog(activity)
                input.setShowList(activity.isChinese())
                input.setTitleText(if (activity.isChinese()) "专业" else "major")
                input.setText(activity.viewBinding.itemOne.content)
                input.setHint(activity.inputPrefix + activity.viewBinding.itemOne.title)
                // An English major gets twice the character allowance, 60 against 30.
                input.setMaxLength(if (activity.isChinese()) 30 else 60)
                input.setLimit(2)
                input.editType = EditType.Major
                ResumeShortInputContentDialog.showConfirm(input) { EducationExperienceClickHandler(activity, 9).invoke(it) }
                input.show()
            }
            8 -> activity.finish()
            9 -> activity.showTimePicker(activity.viewBinding.textOne, if (activity.isChinese()) "入学时间" else "Start Date")
            10 -> activity.showTimePicker(activity.viewBinding.textThree, if (activity.isChinese()) "毕业时间" else "End Date")
            11 -> {
                val picker = BottomSinglePickerViewDialog(activity)
                // englishRanks is indexed by the position in chineseRanks, so it needs at least as
                // many entries. Whichever label is shown, the stored content is always the Chinese
                // rank.
                EducationExperienceActivity.chineseRanks.forEachIndexed { index, rank ->
                    picker.addOption(
                        if (activity.isChinese()) rank else EducationExperienceActivity.englishRanks[index],
                    ) {
                        activity.viewBinding.itemThree.setContent(rank)
                        activity.initialized = true
                    }
                }
                picker.showPicker()
            }
            else -> {
                // The else branch sends the current major and itemTwo text to the editor. The
                // "KEY_RESULT" key matches the one EducationExperienceResultHandler reads back.
                val resultLauncher = activity.resultLauncher
                val recommendText = activity.viewBinding.itemTwo.content
                val major = activity.viewBinding.itemOne.content
                val language = activity.language
                resultLauncher.launch(
                    Intent(activity, TextEditorWithRecommendActivity::class.java)
                        .putExtra("KEY_MAJOR", major)
                        .putExtra("KEY_RESULT", recommendText)
                        .putExtra("key_language", language)
                )
                // This is called right after launch so the editor slides in from the bottom.
                activity.overridePendingTransition(R.anim.anim_activity_enter_from_bottom, R.anim.anim_no_out)
            }
        }
    }
}
