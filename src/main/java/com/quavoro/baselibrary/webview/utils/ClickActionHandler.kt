/*
 * Adapts one of several click or result callbacks to a single `(Any?) -> Any?` function, chosen by
 * the integer `type` given at construction. Each secondary constructor fixes a type and places its
 * arguments into the four generic slots in a set order. `invoke` casts those slots back to the
 * types its branch expects. Types 2 and anything other than 0 to 3 have no secondary constructor,
 * so they are built through the primary constructor with the slot order their branch reads. A
 * wrong slot order only fails at `invoke` time, with a `ClassCastException`.
 */
package com.quavoro.baselibrary.webview.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.baselibrary.router.routeTo
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.community.model.request.PrivateReplyRequest
import com.quavoro.community.model.response.PostReplyResponse
import com.quavoro.community.model.response.TreeHoleComment
import com.quavoro.community.ui.letterdetail.fragment.LetterDetailFragmentVM
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.question.databinding.QaItemSelectTopicBinding
import com.quavoro.question.model.TopicModel
import com.quavoro.question.ui.question.QuestionActivity
import com.xiaojinzi.component.impl.Router

// 按 type 分派的多种回调
class ClickActionHandler(
    private val type: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?
) : (Any?) -> Any? {
    /**
     * Type 0 slots: first is originalUrl, second is protocol, third is wxAppId and fourth is
     * loadHelper; branch 0 reads the third slot under the name userName.
     */
    constructor(originalUrl: String, protocol: String, loadHelper: UrlLoadHelper, wxAppId: String) : this(
        0,
        originalUrl,
        protocol,
        wxAppId,
        loadHelper
    )

    /**
     * Type 1 puts atName in the first slot and the request in the second, the reverse of the
     * parameter order; branch 1 reads them the same way.
     */
    constructor(
        request: PrivateReplyRequest,
        atName: String,
        viewModel: LetterDetailFragmentVM,
        resp: PostReplyResponse
    ) : this(
        1,
        atName,
        request,
        viewModel,
        resp
    )

    /**
     * Type 3 stores locationType first, locationCode second, activity third and course fourth;
     * branch 3 reads locationType back as the event module.
     */
    constructor(
        activity: PositionInfoActivity,
        course: PositionResponse.Course,
        locationType: String,
        locationCode: String?
    ) : this(
        3,
        locationType,
        locationCode,
        activity,
        course
    )

    /**
     * The argument p1 means something different per branch: it is ignored by types 0 and 3, a
     * reply id for type 1, the clicked View for type 2, and ignored by the topic branch.
     */
    override fun invoke(p1: Any?): Any? =
        when (type) {
            0 -> {
                val userName: String = thirdArg as String
                val protocol: String = secondArg as String
                val originalUrl: String = firstArg as String
                val loadHelper: UrlLoadHelper = fourthArg as UrlLoadHelper
                val context = loadHelper.context
                val path = originalUrl
                    .substring(
                        originalUrl.indexOf(protocol) + protocol.length
                    )
                context.openMiniProgram(
                    userName, path, ""
                )
                // Unit is returned explicitly so the branch's value does not depend on what
                // openMiniProgram returns.
                Unit
            }

            1 -> {
                val replyId: Int = p1 as Int
                val request: PrivateReplyRequest = secondArg as PrivateReplyRequest
                // The @-name is kept only when the request replies to a specific reply (replyId
                // not 0); a top-level reply gets an empty string.
                val atName = (firstArg as String)
                    .takeIf { request.replyId != 0L }
                    ?: ""
                val viewModel: LetterDetailFragmentVM = thirdArg as LetterDetailFragmentVM
                val resp: PostReplyResponse = fourthArg as PostReplyResponse
                // Builds a local Reply for immediate display. The result is null when the view
                // model has no localCommentCreator, so callers must handle a null return.
                viewModel
                    .detailVm
                    .localCommentCreator
                    ?.run {
                        // The creator is the receiver here, so userInfo comes from it; "刚刚" is a
                        // fixed display time label, and the timestamp is in seconds (milliseconds
                        // / 1000).
                        TreeHoleComment.ReplyInfo.Reply(
                            resp.cid,
                            request.postId,
                            request.commentsId,
                            request.content,
                            userInfo.headUrl,
                            true,
                            userInfo.name,
                            request.type,
                            "刚刚",
                            replyId,
                            userInfo.userUuid,
                            atName,
                            System.currentTimeMillis() / 1000,
                            resp.ipCity
                        )
                    }
            }

            // Logs the share event first, then switches the card style for the clicked view, and
            // only then closes the bottom sheet.
            2 -> {
                val view = p1 as View
                val pageSource = firstArg as String
                val postId = secondArg as String
                val shareType = "生成图片"
                DAHelper.addEvent(pageSource, "share", "sxs_1000565", postId, null, shareType)
                // This is an unchecked cast to a function type, so a wrong slot value fails only
                // when it is called, not at the cast.
                val switchToStyle = thirdArg as (View) -> Unit
                switchToStyle(view)
                val dialog = fourthArg as BottomSheetDialog
                dialog.dismiss()
            }

            3 -> {
                val activity: PositionInfoActivity = thirdArg as PositionInfoActivity
                val course: PositionResponse.Course = fourthArg as PositionResponse.Course
                // Navigation happens before either analytics event, so a throw from the router
                // prevents both events.
                Router.with(activity).routeTo(course.connectUrl).forward()
                val activityDaPageInfo = activity.daPage
                val pageSource = activityDaPageInfo.pageName
                val activityFrom = activity.daFrom
                val module = firstArg as String
                DAHelper.addRecommendEvent(
                    pageSource, activityFrom, "click",
                    "lesson_10000002", "",
                    module
                )
                // The second event is sent only when a locationCode was supplied; a null code
                // skips it silently.
                val locationCode = secondArg as String?
                locationCode?.let { locCode ->
                    DAHelper.addEvent(
                        activityDaPageInfo.pageName, "Po_details",
                        "sxs_1000287", locCode,
                        tagSource = course.connectUrl,
                    )
                }
                Unit
            }

            else -> {
                // Works on a copy so the list passed in is left unchanged; remove drops only the
                // first element equal to topic, and does nothing if it is absent.
                val selectedTopics: List<TopicModel> = firstArg as List<TopicModel>
                val mutableSelectedTopics = selectedTopics.toMutableList()
                val topic: TopicModel = secondArg as TopicModel
                mutableSelectedTopics.remove(topic)
                val activity: QuestionActivity = thirdArg as QuestionActivity
                val binding: QaItemSelectTopicBinding =
                    fourthArg as QaItemSelectTopicBinding
                // The view model receives the shortened list, and then the item's root view is
                // detached from the container, keeping data and UI in step.
                activity.viewModel
                    .selectedTopics
                    .updateTopics(mutableSelectedTopics)
                activity.binding
                    .topicContainer
                    .removeView(binding.rootLayout)
            }
        }
}
