/*
 * Runs one of five callbacks for the posted letters screen, chosen by kind, and casts the captured
 * object and the argument to whatever that kind expects. Kind 0 builds the empty-state layout.
 * Kinds 1 and 2 push a count and a visibility flag into the fragment's header adapter. Kind 3
 * opens a letter's detail page, and every other kind posts a letter count to a view model.
 */
package com.quavoro.community.ui.treeholeposted

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.xiaojinzi.component.impl.Router
import com.quavoro.community.ui.view.ClickableSpan
import com.quavoro.community.ui.view.SpecialCharSpan
import com.quavoro.dalibrary.DAHelper
import com.quavoro.community.util.TreeHoleDataStoreUtils
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.view.onClick

// Single-argument callbacks of the posted letters screen, selected by kind.
class PostedFragmentAction(val captured: Any, val kind: Int) : (Any?) -> Unit {
    /**
     * If captured or value has the wrong type for the chosen kind, the cast throws
     * ClassCastException when the callback runs, so each caller must pair a kind with matching
     * types.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Fills the empty layout shown when no letter has been posted yet
                val view = value as View
                val binding = CommunityLayoutTreeHoleLettersEmptyBinding.bind(view)
                val fragment = captured as PostedFragment
                val tipView = binding.messageText
                tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, binding.dpToPxFloat(14))
                tipView.typeface = Typeface.DEFAULT
                tipView.maxWidth = binding.dpToPx(200)
                // Without this movement method, taps on the clickable span appended below would
                // not reach it.
                tipView.movementMethod = LinkMovementMethod.getInstance()
                val builder = SpannableStringBuilder()
                // This is always 0 on a new builder, so the first color span covers everything
                // appended before the link text, line break included.
                val hintStart = builder.length
                builder.append("\u4f60\u8fd8\u6ca1\u6709\u6295\u9012\u8fc7\u6765\u4fe1\u5662~")
                builder.append("\n")
                builder.append("\u53bb ")
                builder.setSpan(
                    ForegroundColorSpan(0xFF9B9B9B.toInt()),
                    hintStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val linkStart = builder.length
                builder.append("\u6811\u6d1e\u9996\u9875 ")
                // The click builds a kind 4 supplier, which falls into its else branch and
                // finishes the hosting activity.
                builder.setSpan(
                    ClickableSpan { PostedFragmentSupplier(fragment, 4).invoke() },
                    linkStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val shareStart = builder.length
                builder.append(" \u5206\u4eab\u81ea\u5df1\u6216\u8005\u8eab\u8fb9\u670b\u53cb\u7684\u6545\u4e8b\u5427~")
                builder.setSpan(
                    ForegroundColorSpan(0xFF9B9B9B.toInt()),
                    shareStart,
                    builder.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Copies the builder into an immutable spanned text, so later edits to the builder
                // cannot reach the view.
                tipView.text = SpannedString(builder)
                binding.actionButton.text =
                    "\u6811\u6d1e\u6ce8\u91cd\u79c1\u5bc6\u6027\uff0c\u8bc4\u8bba\u4ec5\u4f5c\u8005\u548c\u56de\u5e16\u4eba\u81ea\u5df1\u53ef\u89c1~"
                // The count is written as the fixed digit 0 because this layout only shows when
                // nothing has been posted, and the same literal and that digit go to the span
                // helper.
                val countText = SpannableString("\u7d2f\u8ba1\u6295\u90120 \u5c01")
                SpecialCharSpan.applySpecialChar("\u7d2f\u8ba1\u6295\u90120 \u5c01", "0", 0, countText)
                binding.titleText.text = countText
                binding.image.onClick(PostedClickHandler(0, binding, fragment))
                // Reads the stored tips flag in a coroutine tied to the view lifecycle, so the
                // group keeps its layout visibility until the read finishes.
                fragment.viewLifecycleOwner.lifecycleScope.launchCatch {
                    binding.group.visibility =
                        if (TreeHoleDataStoreUtils.isShowedListPostTips()) View.GONE else View.VISIBLE
                }
            }
            1 -> {
                val count = value as Int?
                val adapter = (captured as PostedFragment).headerAdapter
                // A null count fails the non-null assertion and throws, and only item 0 of the
                // header adapter is rebound.
                adapter.deliveredCount = count!!
                adapter.notifyItemChanged(0)
            }
            2 -> {
                val show = value as Boolean?
                if (show != null) {
                    val adapter = (captured as PostedFragment).headerAdapter
                    adapter.showGroup = show
                    adapter.notifyItemChanged(0)
                }
            }
            3 -> {
                val letterId = value as Long
                val context = (captured as PostedFragment).requireContext()
                // The created-role flag is always false from this screen, and the analytics event
                // is added after the navigation call.
                Router.with(context).hostAndPath("community/treehole/detail").putLong("key_letter_id", letterId).putBoolean("key_created_role", false).forward()
                DAHelper.addEvent("sdgrzxy", "bbs", "bbs_1000016")
            }
            else -> {
                // Any kind other than 0 to 3 lands here, so captured must be the view model and
                // value a non-null Int.
                val count = value as Int
                (captured as PostedViewModel).letterCount.postValue(count)
            }
        }
    }
}
