/*
 * Dispatches the letters fragment's callbacks through one Function1 chosen by caseId. It mirrors
 * the activity variant but uses the fragment's context and view lifecycle, and passes false for
 * key_created_role. The owner is untyped: cases 0 to 3 cast it to LettersFragment, while the
 * fallback case casts it to LettersViewModel. Each instance must therefore be built with the owner
 * its case expects, or the cast throws.
 */
package com.quavoro.community.ui.treeholeletters

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.text.inSpans
import androidx.lifecycle.lifecycleScope
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.ui.index.CommunityActivity
import com.xiaojinzi.component.impl.Router
import com.quavoro.community.ui.view.ClickableSpan
import com.quavoro.community.ui.view.SpecialCharSpan
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.view.onClick

@Suppress("NOTHING_TO_INLINE", "IMPLICIT_CAST_TO_ANY", "NAME_SHADOWING")
class LettersFragmentLambda(private val owner: Any, private val caseId: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                val itemView = p1 as View
                val binding = CommunityLayoutTreeHoleLettersEmptyBinding.bind(itemView)
                val fragment = owner as LettersFragment

                // Unlike the activity variant, no title margin is adjusted here. The second span
                // call starts from the index the first one returned.
                val countText = SpannableString("未读来信0封 错过来信0封")
                val nextIndex = SpecialCharSpan.applySpecialChar("未读来信0封 错过来信0封", "0", 0, countText)
                SpecialCharSpan.applySpecialChar("未读来信0封 错过来信0封", "0", nextIndex, countText)
                binding.titleText.text = countText

                binding.actionButton.text = "收到来信请及时查看，3日内未查看将被大树收回"

                binding.messageText.movementMethod = LinkMovementMethod.getInstance()
                binding.messageText.text = buildSpannedString {
                    color(-6579301) {
                        append("你还没有收到任何来信哟~")
                        append("\n")
                        append("去 ")
                    }
                    inSpans(ClickableSpan {
                        // requireContext throws if the fragment is no longer attached when the
                        // link is tapped.
                        CommunityActivity.start(fragment.requireContext(), false)
                    }) {
                        append("树洞首页 ")
                    }
                    color(-6579301) {
                        append(" 看看吧~")
                    }
                }
                binding.image.onClick {
                }
                fragment.viewLifecycleOwner.lifecycleScope.launchCatch {
                }
            }
            1 -> {
                val it = p1 as Long
                val fragment = owner as LettersFragment
                // Uses the same detail route as the activity, but with key_created_role set to
                // false; the returned data updates the fragment view model's received ids.
                Router.with(fragment).hostAndPath("community/treehole/detail").putLong("key_letter_id", it).putBoolean("key_created_role", false).forwardForIntentAndResultCodeMatch { data ->
                    fragment.viewModel.updateReceivedIds(letterResultIds(data))
                }
                DAHelper.addEvent("sdgrzxy", "bbs", "bbs_1000016")
            }
            2 -> {
                val it = p1 as LettersViewModel.HeaderData
                val fragment = owner as LettersFragment
                fragment.headerAdapterLazy.value.updateCounts(it.unreadCount, it.totalCount)
            }
            3 -> {
                val it = p1 as Boolean?
                if (it != null) {
                    val fragment = owner as LettersFragment
                    fragment.headerAdapterLazy.value.apply {
                        showNewBadge = it
                        notifyItemChanged(0)
                    }
                }
            }
            else -> {
                // Setting value on LiveData must happen on the main thread, and it notifies active
                // observers of the new header data.
                val it = p1 as LettersViewModel.HeaderData
                val viewModel = owner as LettersViewModel
                viewModel.listLiveData.value = it
            }
        }
    }
}
