/*
 * Dispatches one of several user-centre actions, chosen by the integer fixed at construction, so
 * the activity can pass instances of this one class as click, back, error and data listeners.
 * Action 0 receives a repeat flag and the profile model, fills both avatars, the counts, tag,
 * topics and tabs, and wires the report and focus clicks to new instances with actions 5, 6 and 7.
 * Action 3 inflates the title bar and wires its back button to action 4. All state lives on the
 * activity: its bindings, viewModel, adapters and lazy focus index.
 */
package com.quavoro.question.ui.center

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.httplibrary.utils.isNetworkError
import com.quavoro.job.ui.search.category.adapter.ActionDispatcher
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.R
import com.quavoro.question.databinding.LayoutUserCenterTitleBarBinding
import com.quavoro.question.model.UserCenterInfoModel
import com.quavoro.question.ui.center.UserCenterActivity.TabType
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.question.utils.FullWithBackStatePageManager
import com.quavoro.question.utils.Utils
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.Router

/**
 * 用户中心页共用的回调，按 [action] 区分：
 * 0 绑定用户信息，1 加载失败，2 返回键，3 注入标题栏，4 及 8 以上关闭页面，
 * 5 反馈，6 完善个人信息，7 举报。
 */
internal class UserCenterCallback(
    private val activity: UserCenterActivity,
    private val action: Int,
) : (Any?) -> Unit {

    /**
     * The suppression covers the unchecked Pair cast in action 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // Each branch casts the argument to the type its action expects, so passing the wrong type
        // throws ClassCastException.
        when (action) {
            0 -> {
                // When isRepeat is true the tabs and pager are left as they are further down, and
                // a null model returns before the state layout is touched.
                val (isRepeat, detailData) = p1 as Pair<Boolean, UserCenterInfoModel?>
                if (detailData == null) return
                // A new state manager is set on every bind, using the profile error image and a
                // retry listener with action 0.
                activity.binding.stateLayout.setManager(FullWithBackStatePageManager().apply {
                    errorImageResId = R.drawable.app_profile_error
                    clickListener = UserCenterClickListener(activity, 0)
                })
                // Only statuses 1 and 3 show content; 4, 2 and every other value show an error
                // state instead.
                when (detailData.status) {
                    1, 3 -> {
                        activity.binding.stateLayout.showContent()
                        val headerAvatarView = activity.headerBinding.avatarView
                        // The fallback 0 applies only when the view has no layout params;
                        // otherwise its layout width and height are passed to buildOssUrl.
                        val headerAvatarWidth = headerAvatarView.layoutParams?.width ?: 0
                        val headerAvatarHeight = headerAvatarView.layoutParams?.height ?: 0
                        // The same headUrl is loaded twice, once for the collapsing header avatar
                        // and once for the main avatar, each sized to its own view.
                        SingletonImageLoader.get(headerAvatarView.context).enqueue(
                            ImageRequest.Builder(headerAvatarView.context)
                                .data(buildOssUrl(headerAvatarWidth, headerAvatarHeight, detailData.headUrl))
                                .target(headerAvatarView)
                                .build(),
                        )
                        activity.headerBinding.nicknameView.text = detailData.nickName
                        val avatarView = activity.binding.avatarView
                        val avatarWidth = avatarView.layoutParams?.width ?: 0
                        val avatarHeight = avatarView.layoutParams?.height ?: 0
                        SingletonImageLoader.get(avatarView.context).enqueue(
                            ImageRequest.Builder(avatarView.context)
                                .data(buildOssUrl(avatarWidth, avatarHeight, detailData.headUrl))
                                .target(avatarView)
                                .build(),
                        )
                        activity.binding.avatarView.onClick(ActionDispatcher(24, activity, detailData))
                        activity.binding.nicknameView.text = detailData.nickName
                        // For example, an empty school with degree "X" gives "学校 未知 · X", while a
                        // null or empty degree appends nothing.
                        val degree = detailData.degree?.takeIf { it.isNotEmpty() }?.let { " · $it" } ?: ""
                        activity.binding.schoolView.text =
                            (if (detailData.school.isNullOrEmpty()) "学校 未知" else detailData.school) + degree
                        activity.binding.praiseView.text = activity.countLabel(detailData.praiseNum, "被赞同")
                        activity.binding.collectView.text = activity.countLabel(detailData.collectNum, "被收藏")
                        val focusTopicNum = detailData.myFocusTopicNum
                        val focusQuestionNum = detailData.myFocusQuestionNum
                        // Tabs are ordered creation, praise, collection; the attention tab is
                        // added fourth only for one's own profile.
                        val tabTypes = mutableListOf<TabType>().apply {
                            add(TabType.CreationTab("创作 " + Utils.formatCount(detailData.myQaNum)))
                            add(TabType.PraiseTab("赞同 " + Utils.formatCount(detailData.myPraiseNum)))
                            add(TabType.CollectionTab("收藏 " + Utils.formatCount(detailData.myCollectNum)))
                        }
                        val platformManager = StudentUserManagerService.getInstance()
                        // The profile counts as one's own when the shown uid equals the logged-in
                        // user's uuid; if the service or its user info is null, currentUid() is
                        // compared with null.
                        val isSelf = activity.currentUid() == platformManager?.getUserInfo()?.uuid
                        val tagView = activity.binding.tagView
                        val tag = detailData.tag
                        if (tag.isNullOrEmpty()) tagView.visibility = View.GONE else {
                            tagView.visibility = View.VISIBLE
                            activity.binding.tagView.text = tag
                        }
                        if (isSelf) {
                            activity.binding.focusContainer.visibility = View.VISIBLE
                            // The focus counts are stored on the viewModel only for one's own
                            // profile.
                            activity.viewModel.focusQuestionNum = focusQuestionNum
                            activity.viewModel.focusTopicNum = focusTopicNum
                            tabTypes.add(
                                TabType.AttentionTab(
                                    "关注 " + Utils.formatCount(focusQuestionNum + focusTopicNum),
                                ),
                            )
                            activity.reportBtn.text = "反馈"
                            // The same button acts as feedback for oneself and as report for
                            // others, and its click listener is replaced on every bind.
                            activity.reportBtn.onClick(UserCenterCallback(activity, 5))
                            activity.binding.focusContainer.onClick(UserCenterCallback(activity, 6))
                        } else {
                            val topics = detailData.topic
                            if (topics.isNullOrEmpty()) {
                                activity.binding.topicContainer.visibility = View.GONE
                            } else {
                                activity.binding.topicContainer.visibility = View.VISIBLE
                                // LinkMovementMethod is required for the clickable topic spans to
                                // receive taps.
                                activity.binding.topicsText.movementMethod = LinkMovementMethod.getInstance()
                                activity.binding.topicsText.text = buildSpannedString {
                                    append("你们都关注了 ")
                                    topics.forEachIndexed { index, topicModel ->
                                        inSpans(TopicClickableSpan(activity, topicModel)) {
                                            append(Utils.ellipsize(topicModel.name))
                                        }
                                        // The separator goes only between names: for two topics it
                                        // is appended after index 0 but not after index 1.
                                        if (index < topics.size - 1) {
                                            append("、")
                                        }
                                    }
                                    append(" 话题")
                                }
                            }
                            activity.binding.focusContainer.visibility = View.GONE
                            activity.reportBtn.text = "举报"
                            activity.reportBtn.onClick(UserCenterCallback(activity, 7))
                        }
                        // The focus counts are published as a fragment result on every bind, and
                        // the skip flag is true when focusLazy is above 3.
                        activity.supportFragmentManager.setFragmentResult(
                            "key_focus_num_focus",
                            bundleOf(
                                "key_focus_num_result" to focusTopicNum,
                                "key_focus_question_num_result" to focusQuestionNum,
                                "key_skip_topic_page" to (activity.focusLazy.value > 3),
                            ),
                        )
                        // Tabs and pages are rebuilt only on the first bind. The initial page is
                        // focusLazy clamped to 3: for example, 5 selects 3 and 2 selects 2.
                        if (!isRepeat) {
                            activity.tabLayoutAdapter.value.apply {
                                items = tabTypes
                                refreshTabs()
                            }
                            activity.viewPagerAdapter.value.apply {
                                items = tabTypes
                                notifyDataSetChanged()
                            }
                            activity.binding.viewPager.currentItem =
                                activity.focusLazy.value.let { if (it > 3) 3 else it }
                        }
                    }

                    // Status 4 shows an error state, so no profile content is displayed.
                    4 -> {
                        activity.binding.stateLayout.showErrorState("该账号已注销，现已无法查看")
                    }

                    2 -> {
                        activity.binding.stateLayout.showErrorState("该账号因违规，现已无法查看")
                    }

                    else -> {
                        activity.binding.stateLayout.showErrorState("该账号因违规，现已无法查看")
                    }
                }
            }

            1 -> {
                // Only network errors change the state layout; any other throwable, or a
                // non-throwable, leaves it unchanged. Retry goes through UserCenterLazyProvider
                // with action 2.
                if ((p1 as? Throwable)?.isNetworkError == true) {
                    activity.binding.stateLayout.setManager(FullWithBackStatePageManager().apply {
                        errorImageResId = R.drawable.app_common_wifi
                        clickListener = UserCenterClickListener(activity, 1)
                    })
                    activity.binding.stateLayout.showErrorState(
                        message = "内容走丢了，请稍后再试",
                        loadCallback = UserCenterLazyProvider(activity, 2),
                    )
                }
            }

            2 -> {
                // The callback is disabled before finishing so that it stops intercepting back
                // presses.
                val callback = p1 as OnBackPressedCallback
                callback.isEnabled = false
                activity.finish()
            }

            3 -> {
                val root = p1 as ViewGroup
                val inflater = activity.layoutInflater
                // With attachToParent set to true, the bar is added straight into root.
                val binding = LayoutUserCenterTitleBarBinding.inflate(inflater, root, true)
                val statusBarSpace = binding.statusBarSpace
                // 用系统栏顶部高度撑开状态栏占位
                val applyStatusBarInsets = {
                    val insets = WindowInsetsCompat.toWindowInsetsCompat(statusBarSpace.rootWindowInsets)
                        .getInsets(WindowInsetsCompat.Type.systemBars())
                    statusBarSpace.updateLayoutParams { height = insets.top }
                }
                // rootWindowInsets is null until the view is attached, so applying the insets is
                // posted to run later.
                if (statusBarSpace.rootWindowInsets == null) {
                    statusBarSpace.post { applyStatusBarInsets() }
                } else {
                    applyStatusBarInsets()
                }
                // The text button's label uses the same own-profile check as action 0 to choose
                // between feedback and report.
                binding.titleBar.addBackButton().onClick(UserCenterCallback(activity, 4))
                binding.titleBar.addTextButton(
                    null,
                    if (activity.currentUid() == StudentUserManagerService.getInstance()
                            ?.getUserInfo()?.uuid
                    ) "反馈" else "举报",
                )
            }

            4 -> {
                val view = p1 as View
                activity.finish()
            }

            5 -> {
                // Opens the feedback route, tagged with the form type and a prefilled hint.
                Router.with(activity).host("setting").path("feedback")
                    .putString("key_form_type", "问答")
                    .putString("option_hint_text", "让我们共创青禾「问答」社区～\n请把你的巧思通通告诉我们，不限于功能建议，内容创意，我们会认真考虑并且快速行动！感谢你的支持")
                    .forward()
            }

            6 -> {
                val view = p1 as View
                // Opens user-info editing for a result with request code 456, which
                // SetUpUserInfoCallback receives.
                Router.with(activity).host("resume").path("online/user_info")
                    .requestCode(456).forwardForResult(SetUpUserInfoCallback(activity))
            }

            7 -> {
                val view = p1 as View
                // Reports the profile being viewed, passing target type 1 and its uid.
                ReportActivity.start(
                    activity,
                    targetType = 1,
                    targetId = activity.currentUid(),
                )
            }

            else -> {
                // Any action value not matched above, including those above 7, closes the page.
                val view = p1 as View
                activity.finish()
            }
        }
    }
}
