/*
 * Returns, per kind, either Unit after a screen action or a value for the editor screen. In
 * Chinese mode, kind 0 opens SkillsSearchActivity through resultLauncher; otherwise it opens a
 * short input dialog for the skill name. Kind 1 always opens that dialog for the score. The
 * dialog's confirm runs SkillsEditorCallback kind 4 or 5. Kinds 2 to 5 read the skill list, uuid,
 * position and language extras from the launching intent with defaults, kind 6 inflates the right
 * title-bar button, and any other kind finishes the activity.
 */
package com.quavoro.resume.ui.skillseditor

import com.quavoro.ktutils.view.onClick
import android.content.Intent
import androidx.core.content.IntentCompat
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog
import com.quavoro.resume.ui.skillseditor.search.SkillsSearchActivity

// Actions and lazily read values of the skills editor screen; kind selects which one.
class SkillsEditorValueProvider(val activity: SkillsEditorActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
            0 -> {
                if (activity.isChinese) {
                    activity.resultLauncher.launch(Intent(activity, SkillsSearchActivity::class.java))
                } else {
                    val dialog = ResumeShortInputContentDialog(activity)
                    // This branch runs only when isChinese is false, so each isChinese check here
                    // picks the English value and the 60-character limit.
                    dialog.setShowList(activity.isChinese)
                    dialog.setTitleText(if (activity.isChinese) "技能/语言" else "Skill/language")
                    dialog.setText(activity.viewBinding.titleContentOne.content)
                    dialog.setHint(if (activity.isChinese) "请输入" else "Please Enter")
                    dialog.setMaxLength(if (!activity.isChinese) 60 else 30)
                    dialog.onConfirm = SkillsEditorCallback(activity, 4)
                    dialog.show()
                }
                Unit
            }
            1 -> {
                val dialog = ResumeShortInputContentDialog(activity)
                dialog.setShowList(activity.isChinese)
                dialog.setTitleText(if (activity.isChinese) "分数" else "Score/Level")
                dialog.setText(activity.viewBinding.titleContentTwo.content)
                dialog.setHint(if (activity.isChinese) "请输入你的分数/等级" else "Please Enter")
                dialog.setMaxLength(30)
                dialog.onConfirm = SkillsEditorCallback(activity, 5)
                dialog.show()
                Unit
            }
            // A missing extra yields a new empty list rather than null.
            2 -> IntentCompat.getParcelableArrayListExtra(
                activity.intent,
                "key_data",
                ResumeDetailResponse2.Info.Skill::class.java
            ) ?: ArrayList<ResumeDetailResponse2.Info.Skill>()
            3 -> activity.intent.getStringExtra("key_uuid") ?: ""
            // Returns -1 when no position was passed.
            4 -> activity.intent.getIntExtra("key_position", -1)
            // Defaults to "chinese" when the extra is absent.
            5 -> activity.intent.getStringExtra("key_language") ?: "chinese"
            6 -> {
                val binding = ResumeViewTitleBarRightBtnBinding.inflate(
                    activity.layoutInflater,
                    activity.viewBinding.titleBar
                )
                // The label is "保存" only when skills is non-empty and selectedIndex is not -1,
                // otherwise "添加". Either way a click runs callback kind 2, which calls saveSkill.
                val choice = if (activity.skills.isNotEmpty() && activity.selectedIndex != -1) "保存" else "添加"
                val view = binding.rootLayout
                view.text = choice
                view.onClick(SkillsEditorCallback(activity, 2))
                binding
            }
            else -> {
                // Kind 7, run when the unsaved-changes dialog is confirmed, lands here.
                activity.finish()
                Unit
            }
        }
}
