/*
 * Builds the answer-detail screen's pieces through one function object whose kind picks what to
 * construct. Kinds 0 to 8 expect an AnswerDetailFragment as target and return its answer-source
 * argument, view-model factory, list adapters, merged adapter or layout manager. Any other kind
 * expects an AnswerDetailFVM and returns its CommentDataManager with the list-change and
 * latest-count callbacks attached. Kind 7 links to kind 8: the layout manager it builds calls
 * hideSkeleton once layout finishes.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.WindowInsets
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentListAdapter
import com.quavoro.question.ui.answerdetail.fragment.adapter.AnswerContentAdapter
import com.quavoro.question.ui.answerdetail.fragment.adapter.CommentFooterAdapter
import com.quavoro.question.ui.answerdetail.fragment.adapter.CommentHeaderAdapter

class AnswerDetailFragmentFunction(
    val target: Any,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        8 -> (target as AnswerDetailFragment).run { hideSkeleton() }
        7 -> (target as AnswerDetailFragment).run {
            // Usable height: the real screen height minus the navigation bar.
            val screenActivity = requireActivity()
            // API 30+ takes the window bounds; older versions read the display's real size into a
            // Rect anchored at the origin.
            val bounds = if (Build.VERSION.SDK_INT >= 30) {
                screenActivity.windowManager.currentWindowMetrics.bounds
            } else {
                val point = Point()
                screenActivity.windowManager.defaultDisplay.getRealSize(point)
                Rect(0, 0, point.x, point.y)
            }
            val navigationActivity = requireActivity()
            // Navigation-bar height comes from window insets on API 30+, otherwise from the system
            // navigation_bar_height dimension, or 0 if that resource isn't defined.
            val navigationBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                navigationActivity.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val resources = navigationActivity.resources
                val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (identifier != 0) resources.getDimensionPixelSize(identifier) else 0
            }
            // With a 2400 px tall screen and a 126 px navigation bar, the layout manager gets 2274
            // px of height to measure against.
            MeasureLayoutManager(requireContext(), (bounds.height() - navigationBarHeight), binding.root).apply { onLayoutFinished = AnswerDetailFragmentFunction(target, 8) }
        }
        6 -> (target as AnswerDetailFragment).run { CommentFooterAdapter(AnswerDetailClickListener(target, 0)) }
        5 -> (target as AnswerDetailFragment).run { CommentListAdapter().apply { mReviewItemClickListener = target } }
        // Reading each lazy's value creates it if needed; the order they are added is the order
        // their items appear in the combined list.
        4 -> (target as AnswerDetailFragment).run { ConcatAdapter().apply { addAdapter(reviewVmLazy.value); addAdapter(layoutLazy.value); addAdapter(resultLazy.value) } }
        3 -> (target as AnswerDetailFragment).run { CommentHeaderAdapter(AnswerDetailCallback(target, 9)) }
        2 -> (target as AnswerDetailFragment).run { AnswerContentAdapter(AnswerDetailCallback(target, 10)) }
        1 -> (target as AnswerDetailFragment).run { AnswerDetailFVM.factory(questionIdFromArgs, ownerLazy.value, commentDataVM) }
        // Empty when arguments are missing or don't contain the key.
        0 -> (target as AnswerDetailFragment).run { arguments?.getString("key_answer_from").orEmpty() }
        else -> (target as AnswerDetailFVM).run { CommentDataManager(answerId, commentVM).apply { onDataChanged = CommentListConsumer(target) }.apply { latestCountCallback = AnswerDetailCallback(target, 14) } }
    }
}
