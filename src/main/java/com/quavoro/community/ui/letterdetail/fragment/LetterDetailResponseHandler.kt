/*
 * Applies one kind of value sent to the letter detail fragment, chosen by caseId, and casts ret to
 * the type that case expects; a value of the wrong type throws ClassCastException. Case 0 handles
 * the letter detail response. It picks which reply area or notice to show and logs that choice. On
 * the first response it sizes the status-bar spacer, builds the concatenated list and starts the
 * comment and jump collectors. Later responses only refresh the content row. The other cases
 * update the reply tips, background, error state, comment header, reload, scroll position, loading
 * button and comment posting.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowInsets
import android.widget.LinearLayout
import com.quavoro.baselibrary.paging.withLoadMore
import com.quavoro.community.model.response.LetterDetailResponse
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.view.ClickableSpan
import com.quavoro.community.ui.view.ShapeLoadingBtn
import com.quavoro.dalibrary.DAHelper
import kotlinx.coroutines.launch

class LetterDetailResponseHandler(val fragment: LetterDetailFragment, val caseId: Int) : (Any?) -> Unit {
    override fun invoke(ret: Any?) {
        val obj = fragment
        when (caseId) {
            0 -> {
                // A null response returns before any view changes.
                val response = (ret as LetterDetailResponse?) ?: return
                val isOwner = response.isOwner
                // Only ownerState 2 maps to NOT_PASS, so isNotPass is true for 2 and false for
                // every other value.
                val isNotPass = when (response.ownerState) {
                    1 -> LetterDetailResponse.OwnerState.PASS
                    2 -> LetterDetailResponse.OwnerState.NOT_PASS
                    3 -> LetterDetailResponse.OwnerState.PENDING
                    else -> LetterDetailResponse.OwnerState.UNKNOWN
                } == LetterDetailResponse.OwnerState.NOT_PASS
                // The branches are checked in order: an owner's post that failed review, then
                // replies closed, then a non-owner who is not limited, then the normal reply bar.
                // Each branch logs bbs_1000004 with its own pic tag. For example, isOwner true
                // with ownerState 2 takes the first branch even if canReply is false.
                if (isOwner && isNotPass) {
                    obj.binding.topLayout.visibility = View.VISIBLE
                    obj.binding.bottomLayout.visibility = View.GONE
                    val tv = obj.binding.actionText
                    tv.visibility = View.VISIBLE
                    // Without LinkMovementMethod, taps on the ClickableSpan below would not be
                    // delivered.
                    tv.movementMethod = LinkMovementMethod.getInstance()
                    tv.isEnabled = true
                    val spannable = SpannableStringBuilder()
                    spannable.append("你的帖子未过审核，仅支持自己查看。")
                    val clickableSpan =
                        ClickableSpan(-21759, LetterDetailActionProvider(obj, 2) as () -> Unit)
                    spannable.append("了解原因", clickableSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    tv.setText(SpannedString(spannable))
                    DAHelper.addEvent(
                        page = obj.pageName,
                        zone = "bbs",
                        id = "bbs_1000004",
                        content1 = obj.fragmentVM.detailResponse?.id.toString(),
                        pic = "invisible"
                    )
                } else if (!response.canReply) {
                    obj.binding.topLayout.visibility = View.VISIBLE
                    obj.binding.bottomLayout.visibility = View.GONE
                    val tv = obj.binding.actionText
                    tv.visibility = View.VISIBLE
                    // The notice is disabled because it has no action in this state.
                    tv.isEnabled = false
                    tv.setText(if (isOwner) "你已关闭回复，本帖仅支持浏览" else "来信人已关闭回复，本帖仅支持浏览")
                    DAHelper.addEvent(
                        page = obj.pageName,
                        zone = "bbs",
                        id = "bbs_1000004",
                        content1 = obj.fragmentVM.detailResponse?.id.toString(),
                        pic = "closed"
                    )
                } else if (!(isOwner || response.isLimited)) {
                    obj.binding.topLayout.visibility = View.VISIBLE
                    obj.binding.bottomLayout.visibility = View.GONE
                    val tv = obj.binding.actionText
                    tv.visibility = View.VISIBLE
                    tv.setText("Ta回复你之后，你才可以继续回复哦～")
                    tv.isEnabled = false
                    DAHelper.addEvent(
                        page = obj.pageName,
                        zone = "bbs",
                        id = "bbs_1000004",
                        content1 = obj.fragmentVM.detailResponse?.id.toString(),
                        pic = "limited"
                    )
                } else {
                    obj.binding.topLayout.visibility = View.VISIBLE
                    obj.binding.bottomLayout.visibility = View.VISIBLE
                    obj.binding.actionText.visibility = View.GONE
                    DAHelper.addEvent(
                        page = obj.pageName,
                        zone = "bbs",
                        id = "bbs_1000004",
                        content1 = obj.fragmentVM.detailResponse?.id.toString(),
                        pic = "normal"
                    )
                }
                val adapter = obj.litterContentAdapter
                val oldResponse = adapter.response
                // A null response on the adapter means this is the first arrival, so the list and
                // collectors are set up only once and later responses do not start duplicate
                // collectors.
                if (oldResponse == null) {
                    adapter.response = response
                    adapter.notifyItemInserted(0)
                    // Size the top spacer to the status bar height
                    val spaceView = obj.binding.spaceView
                    val lp = spaceView.layoutParams as LinearLayout.LayoutParams
                    val activity = obj.requireActivity()
                    // API 30 and above read the status-bar inset from the window metrics. Older
                    // versions read the platform status_bar_height dimen and fall back to 0 when
                    // it is not found.
                    val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                        activity.windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.statusBars()).top
                    } else {
                        val identifier = activity.resources
                            .getIdentifier("status_bar_height", "dimen", "android")
                        if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
                    }
                    lp.height = statusBarHeight
                    spaceView.layoutParams = lp
                    val commentAdapter = CommentAdapter(isOwner)
                    val concat = commentAdapter.withLoadMore(null, null)
                    // The content adapter is placed first and the header second, ahead of the
                    // comment rows, and the footer is placed at index 3.
                    concat.addAdapter(0, obj.litterContentAdapter)
                    concat.addAdapter(1, obj.commentHeaderAdapter)
                    concat.addAdapter(3, obj.commentFooterAdapter)
                    obj.binding.recyclerView.adapter = concat
                    obj.commentAdapter = commentAdapter
                    commentAdapter.onItemClick = obj::onCommentItemClick
                    obj.viewLifecycleScope().launch {
                        obj.collectCommentRefresh()
                    }
                    obj.viewLifecycleScope().launch {
                        obj.collectJumpInfo()
                    }
                } else {
                    // Only a changed version rebinds row 0, using the "update" payload; an equal
                    // version leaves the content row alone.
                    if (oldResponse.version != response.version) {
                        adapter.response = response
                        adapter.notifyItemChanged(0, "update")
                    }
                    obj.binding.contentStateLayout.showContent()
                }
            }

            1 -> {
                // A false value is ignored. While no detail has loaded, the flag only records that
                // a request is pending; the tips are shown only when a detail exists and the
                // fragment is resumed.
                if (!(ret as Boolean)) return
                if (obj.fragmentVM.detailResponse == null) {
                    obj.fragmentVM.isRequesting = true
                } else if (obj.isResumed) {
                    val viewModel = obj.fragmentVM
                    viewModel.showOnceReplyTips()
                }
            }

            2 -> obj.showInputDialog()
            3 -> {
                val drawable = ret as Drawable?
                if (drawable != null && obj.binding.contentStateLayout.isAttachedToWindow) {
                    obj.binding.contentStateLayout.background = drawable
                }
            }

            4 -> {
                val msg = ret as String?
                obj.binding.contentStateLayout.setBackgroundColor(Color.WHITE)
                obj.binding.contentStateLayout.showErrorState(msg)
            }

            5 -> {
                val adapter = obj.commentHeaderAdapter
                val count = ret as Int
                val isOwner = obj.fragmentVM.detailResponse?.isOwner == true
                // The header row is inserted when the count goes from 0 to a positive value,
                // changed with a payload when the count goes from positive to positive, and
                // removed when the count drops to 0 or below. For example, counts 0 → 3 → 5 → 0
                // give insert, change, remove.
                if (count > 0) {
                    adapter.isOwner = isOwner
                    if (adapter.commentCount != 0) {
                        adapter.commentCount = count
                        adapter.notifyItemChanged(0, "count-change")
                    } else {
                        adapter.commentCount = count
                        adapter.notifyItemInserted(0)
                    }
                } else {
                    if (adapter.itemCount > 0) adapter.notifyItemRemoved(0)
                    adapter.commentCount = 0
                }
                // showContent runs only for exactly 0, not for negative counts.
                if (count == 0) obj.binding.contentStateLayout.showContent()
            }

            6 -> {
                val letterId = ret as Long?
                if (letterId != obj.fragmentVM.detailResponse?.id && letterId != -1L) {
                    if (obj.fragmentVM.detailResponse?.id != null) return
                }
                obj.fragmentVM.getLetterDetail(true)
            }

            7 -> {
                val position = ret as Int
                val recyclerView = obj.binding.recyclerView
                // During a layout pass the scroll is posted so that it runs after the layout
                // finishes. The +2 offset turns comment position 4 into list position 6, past the
                // rows ahead of the comments.
                if (recyclerView.isComputingLayout) {
                    obj.binding.recyclerView.post {
                        obj.binding.recyclerView.smoothScrollToPosition(position + 2)
                    }
                } else {
                    obj.binding.recyclerView.smoothScrollToPosition(position + 2)
                }
            }

            8 -> {
                val pair = ret as Pair<ShapeLoadingBtn.BtnState, CharSequence?>
                obj.binding.loadingButton.setCurrentState(pair.first)
                obj.binding.titleText.setText(pair.second)
            }

            9 -> obj.showInputDialog()

            else -> {
                val pair = ret as Pair<*, *>
                // Any other caseId passes the pair to postComment unchanged.
                obj.fragmentVM.targetFinder.postComment(pair)
            }
        }
    }
}
