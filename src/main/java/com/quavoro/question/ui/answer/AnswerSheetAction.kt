/*
 * Handles clicks for two different sheets. Each secondary constructor sets index 0 or 1 and stores
 * either a title string or a user in the shared action field. Index 0 takes a Boolean and, when it
 * is true, opens AnswerActivity with the question id and title as extras. Index 1 takes a
 * ClickType and, by its ordinal, selects, reports or queries user info through the hosting
 * BottomSheetActivity.
 */
package com.quavoro.question.ui.answer

import android.content.Context
import android.content.Intent
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.MeetingUserInfo
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.dialog.ClickType
import kotlin.NoWhenBranchMatchedException

/**
 * The constructor is private, so index, context type and action type always come as one of the two
 * public pairings, and the casts in invoke rely on this.
 */
class AnswerSheetAction private constructor(
    private val index: Int,
    private val context: Context,
    private val question: Long,
    private val action: Any?
) : (Any?) -> Unit {

    constructor(
        context: Context,
        question: Long,
        title: String?
    ) : this(0, context, question, title)

    constructor(
        activity: BottomSheetActivity,
        user: MeetingUserInfo,
        question: Long
    ) : this(1, activity, question, user)

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                // When the argument is false, nothing is started.
                if (p1 as Boolean) {
                    val intent = Intent(context, AnswerActivity::class.java)
                    intent.putExtra("key_question_id", question)
                    intent.putExtra("key_question_title", action as String?)
                    context.startActivity(intent)
                }
            }

            else -> {
                // Branching on the ordinal means that reordering the ClickType constants changes
                // which action runs, and any ordinal above 2 throws NoWhenBranchMatchedException.
                val ordinal = (p1 as ClickType).ordinal
                val activity = context as BottomSheetActivity
                val user = action as MeetingUserInfo
                when (ordinal) {
                    0 -> {
                        activity.onUserSelected(user)
                    }
                    1 -> {
                        // Reports the user (no message: message id 0) in the fair [question].
                        activity
                            .companyInfoVM
                            .reportMsg(
                                question,
                                0,
                                user.uuid
                            )
                    }
                    2 -> {
                        // Queries with the signed-in user's uuid, not the clicked user's. If the
                        // service, its user info or the uuid is null, the click is ignored.
                        val userId = StudentUserManagerService.getService()?.getUserInfo()?.uuid
                            ?: return
                        activity
                            .companyInfoVM
                            .queryUserInfo(question, userId, false)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
