/*
 * Handles two unrelated clicks, chosen by mode. One opens an answer detail from a position's Q&A
 * card and records an analytics event. The other accepts the privacy agreement on the login screen
 * and resumes whichever login was pending. The three untyped references are cast differently in
 * each mode, so callers must pass them in the order that branch expects.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.PositionResponse
import com.quavoro.question_export.QuestionModel
import com.quavoro.question_export.QuestionService
import com.quavoro.sharelibrary.AuthAction
import com.quavoro.student.user.databinding.StuUserViewCheckPrivacyBinding
import com.quavoro.student.user.ui.login.LoginActivity
import com.quavoro.student.user.ui.login.OneLoginHelper
import com.xiaojinzi.component.impl.service.ServiceManager

class ActionClickListener : View.OnClickListener {
    private val mode: Int
    private val firstRef: Any
    private val secondRef: Any
    private val thirdRef: Any

    constructor(firstRef: Any, secondRef: Any, mode: Int, thirdRef: Any) {
        this.mode = mode
        this.firstRef = firstRef
        this.secondRef = secondRef
        this.thirdRef = thirdRef
    }




    override fun onClick(v: View?) {
        // Mode 0 is the Q&A card and any other value takes the privacy branch; a reference of the
        // wrong type in either branch throws ClassCastException.
        when (mode) {
            0 -> {
                val activity = firstRef as PositionInfoActivity
                val questionModel = secondRef as QuestionModel
                val qaInfo = thirdRef as PositionResponse.QaInfo
                val service = ServiceManager.get(QuestionService::class)
                // If ServiceManager returns no QuestionService, navigation is skipped, but the
                // tracking event below still fires.
                service?.goAnswerDetail(activity, questionModel.id, qaInfo.topicId, "intern_info")
                DAHelper.DAPage.trackEvent(
                    activity.daPage, "QandA", "sxs_1000159", qaInfo.topicId.toString(), null, null, null, null, null,
                    "\u56de\u7b54\u5361\u7247", null, 1784
                )
            }
            else -> {
                val binding = firstRef as StuUserViewCheckPrivacyBinding
                val helper = secondRef as OneLoginHelper
                val activity = thirdRef as LoginActivity
                binding.rootLayout.visibility = View.GONE
                // Marks the one-key login agreement checkbox as checked, in step with hiding the
                // privacy prompt above.
                OneKeyLoginManager.getInstance().setCheckBoxValue(true)
                val listener = activity.authorizeListener
                // Resume the login that was pending on the privacy agreement
                when (helper.pendingLoginType) {
                    0 -> {
                        AuthAction.authorizePrimary(activity, listener)
                    }
                    1 -> {
                        AuthAction.authorizeDirect(listener)
                    }
                    2 -> {
                        AuthAction.authorizeSecondary(activity, listener)
                    }
                    3 -> {
                        //一键登录
                        OneKeyLoginManager.getInstance().performLoginClick()
                    }
                }
                // Resets the pending type to 3, so a later acceptance with no new pending type
                // falls through to one-key login.
                helper.pendingLoginType = 3
            }
        }

    }
}
