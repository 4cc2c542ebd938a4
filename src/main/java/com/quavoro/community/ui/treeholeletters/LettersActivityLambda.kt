/*
 * Routes the letters screen's callbacks through one Function1, where caseId, fixed at
 * construction, picks the branch that invoke runs. Each branch casts its argument to the type it
 * expects (a View, a Long letter id or header data), so a mismatched argument throws. All branches
 * act on the held LettersActivity, its binding, its view model and its lazily created helpers.
 */
package com.quavoro.community.ui.treeholeletters

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.ui.index.CommunityActivity
import com.xiaojinzi.component.impl.Router
import com.quavoro.community.ui.treeholesetting.TreeHoleSettingActivity
import com.quavoro.community.ui.view.ClickableSpan
import com.quavoro.community.ui.view.SpecialCharSpan
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick

@Suppress("NOTHING_TO_INLINE", "IMPLICIT_CAST_TO_ANY", "NAME_SHADOWING")
class LettersActivityLambda(private val activity: LettersActivity, private val caseId: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val itemView = p1 as View
                val binding = CommunityLayoutTreeHoleLettersEmptyBinding.bind(itemView)

                // Keep the title below the activity's title bar
                val layoutParams = binding.titleText.layoutParams as ViewGroup.MarginLayoutParams
                // Adds the bar height only while the margin is below it, so rebinding does not add
                // it twice. A margin of 16 with a bar of 120 becomes 136, and a later pass sees
                // 136 ≥ 120 and stops. A bar that is not yet measured reports 0 and adds nothing.
                if (layoutParams.topMargin < activity.binding.titleBar.measuredHeight) {
                    layoutParams.topMargin += activity.binding.titleBar.measuredHeight
                }
                // Assigning the params back makes the view request a new layout, so the changed
                // margin takes effect.
                binding.titleText.layoutParams = layoutParams

                val countText = SpannableString("未读来信0封 错过来信0封")
                // The second call starts from the index the first one returned, so the two calls
                // handle the two "0" counts in turn.
                val nextIndex = SpecialCharSpan.applySpecialChar("未读来信0封 错过来信0封", "0", 0, countText)
                SpecialCharSpan.applySpecialChar("未读来信0封 错过来信0封", "0", nextIndex, countText)
                binding.titleText.text = countText

                binding.actionButton.text = "收到来信请及时查看，3日内未查看将被大树收回"

                // LinkMovementMethod routes taps on the text to its click spans; without it the
                // 树洞首页 link below would not respond.
                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                binding.messageText.text = buildSpannedString {
                    color(-6579301) {
                        append("你还没有收到任何来信哟~")
                        append("\n")
                        append("去 ")
                    }
                    inSpans(ClickableSpan {
                        CommunityActivity.start(activity, false)
                    }) {
                        append("树洞首页 ")
                    }
                    color(-6579301) {
                        append(" 看看吧~")
                    }
                }
                binding.image.onClick {
                }
                activity.lifecycleScope.launchCatch {
                }
            }
            1 -> {
                val it = p1 as Long
                // Opens the letter detail with this letter id and key_created_role set to true.
                // The block passes the returned data through letterResultIds into the view model's
                // received ids.
                Router.with(activity).hostAndPath("community/treehole/detail").putLong("key_letter_id", it).putBoolean("key_created_role", true).forwardForIntentAndResultCodeMatch { data ->
                    activity.viewModel.updateReceivedIds(letterResultIds(data))
                }
                DAHelper.addEvent("sdlxldy", "bbs", "bbs_1000016")
            }
            2 -> {
                val it = p1 as LettersViewModel.HeaderData
                activity.headerAdapterLazy.value.updateCounts(it.unreadCount, it.totalCount)
            }
            3 -> {
                val it = p1 as View
                activity.finish()
            }
            4 -> {
                val it = p1 as View
                TreeHoleSettingActivity.start(activity)
            }
            5 -> {
                val it = p1 as View

                CommunityActivity.start(activity, false)
                DAHelper.addEvent("sdlxldy", "bbs", "bbs_1000028")
            }
            else -> {
                val it = p1 as View
                // Only true opens the post path; false or null shows the pending dialog instead.
                // Within the post path, status 2 shows the user's tips or a default notice.
                // Otherwise, a welcome value of true navigates to posting, and anything else
                // toasts the daily limit.
                if (activity.viewModel.showPostEntryLiveData.value==true) {
                    if (activity.viewModel.userInfo.value?.status == 2) {
                        activity.showToast(activity.viewModel.userInfo.value?.tips ?: "亲爱的树洞居民，你违反了《树洞社区管理公约》。")
                    } else {
                        if (activity.viewModel.showWelcomeLiveData.value == true) {
                            activity.navigateToPost()
                        } else {
                            activity.showToast("今天投递量达到上限啦，别把小树熊累坏了，明天再来吧～")
                        }
                    }
                } else {
                    // Checking isShowing first keeps repeated taps from showing the dialog again
                    // while it is already up.
                    if (!activity.pendingLazy.value.isShowing)
                        activity.pendingLazy.value.show()
                }
            }
        }
    }
}
