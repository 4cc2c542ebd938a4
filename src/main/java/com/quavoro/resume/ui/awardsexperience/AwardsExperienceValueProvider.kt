/*
 * Supplies values and UI actions for the awards screen through one function object whose mode
 * picks the result. Modes 2 to 5 read intent extras for the honor list, uuid, position and
 * language, each with a default when missing. Mode 6 gives a hint prefix. Modes 0 and 1 open the
 * award name input dialog or the time picker and return Unit. Any other mode inflates the title
 * bar's right button.
 */
package com.quavoro.resume.ui.awardsexperience

import androidx.core.content.IntentCompat
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.dialog.ResumeShortInputContentDialog

class AwardsExperienceValueProvider(
    private val activity: AwardsExperienceActivity,
    private val mode: Int
) : () -> Any? {

    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                ResumeShortInputContentDialog(activity).let {
                    it.setShowList(activity.isChinese)
                    it.setTitleText(if (activity.isChinese) "获奖名称" else "Award")
                    it.setText(activity.viewBinding.firstItem.content)
                    it.setHint(activity.titleLazy.value + activity.viewBinding.firstItem.title)
                    // The cap is 30 characters for Chinese and 60 otherwise.
                    it.setMaxLength(if (activity.isChinese) 30 else 60)
                    // Confirmed text goes to a mode 4 event handler, which writes it into
                    // firstItem and marks the data changed.
                    ResumeShortInputContentDialog.showConfirm(it,
                        AwardsExperienceEventHandler(activity, 4)
                    )
                    it.show()
                }
                Unit
            }

            1 -> {
                activity.showTimePicker()
                Unit
            }

            2 -> {
                // A missing list becomes an empty mutable list, so the handler's remove never
                // meets null.
                IntentCompat.getParcelableArrayListExtra(
                    activity.intent,
                    "key_data",
                    ResumeDetailResponse2.Info.Honor::class.java
                ) ?: arrayListOf<ResumeDetailResponse2.Info.Honor>()
            }

            3 -> {
                activity.intent.getStringExtra("key_uuid") ?: ""
            }

            4 -> {
                // A position of -1 means no existing entry was opened.
                activity.intent.getIntExtra("key_position", -1)
            }

            5 -> {
                activity.intent.getStringExtra("key_language") ?: "chinese"
            }

            6 -> {
                if (activity.isChinese) "请输入你的" else "Please enter your "
            }

            else -> {
                ResumeViewTitleBarRightBtnBinding.inflate(
                    activity.layoutInflater,
                    activity.viewBinding.titleBar
                ).apply {
                    val rightButton = rootLayout
                    // Shows the add label when the list is empty or position is -1, and the save
                    // label otherwise. For example, a list of two honors with position 1 shows
                    // save.
                    rightButton.text = if (activity.honorList.isEmpty()
                        || activity.position == -1
                    ) "添加" else "保存"
                    rightButton.onClick(AwardsExperienceEventHandler(activity, 2))
                }
            }
        }
    }
}
