/*
 * Shows a paged list of comments that CommentDetailVM loads, inside a RecyclerView wrapped by a
 * load-more controller. initView attaches the controller's concat adapter, shows the skeleton,
 * reports state -1 to the parent and starts the first load. initData wires the LiveData: each
 * loaded page replaces the adapter list, and each refreshFlag value ends the footer load and is
 * passed on. The fragment talks to its parent only through fragment results: it sends its state
 * and whether the list can scroll up, and it reloads on a refresh request.
 */
package com.quavoro.question.ui.answerdetail.comment.thrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.question.databinding.QaFragmentCommentDetailBinding
import com.quavoro.question.model.CommentModel
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment

class CommentDetailFragment :
    CommentOpFragment<QaFragmentCommentDetailBinding>() {

    private var userId: Long = 0

    /**
     * Built on first use, this adapter registers the fragment as its item click listener so taps
     * on rows come back here.
     */
    private val contentLazy by lazy(LazyThreadSafetyMode.NONE) {
        CommentListAdapter().apply { mReviewItemClickListener = this@CommentDetailFragment }
    }

    /**
     * The controller appends its own load-more footer; a next page loads until the last one came,
     * after which the footer ends.
     */
    private val adapterController: ListAdapterLoadMoreController<CommentModel> by lazy(LazyThreadSafetyMode.NONE) {
        ListAdapterLoadMoreController(ListAdapterLoadMoreController.Builder(contentLazy).config.apply {
            // If nothing has loaded yet, value is null and `== false` is false, so the footer is
            // finished rather than a page fetched; the same happens once isEnd is true.
            loadMoreAction = {
                if (viewModel.loadedComments.value?.isEnd == false) viewModel.loadComment() else adapterController.finishLoad(true)
            }
        })
    }

    /**
     * Built on first access, so arguments must already be set; requireArguments() throws
     * otherwise.
     */
    val viewModel: CommentDetailVM by viewModels {
        val arguments = requireArguments()
        CommentDetailVM.factory(
            questionIdFromArgs,
            questionId,
            arguments.getString("key_comment_type"),
            arguments.getLong("key_reply_comment_id"),
            commentDataVM
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): QaFragmentCommentDetailBinding {
        return QaFragmentCommentDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Reading the property here builds the ViewModel before any observer is attached.
        val viewModel = viewModel
        viewModel.commentList.observe(viewLifecycleOwner) { }
        // Each emission replaces the whole adapter list with it.items; the isEnd flag is read
        // separately by loadMoreAction.
        viewModel.loadedComments.observe(viewLifecycleOwner) { contentLazy.submitList(it.items) }
        // A failed load commits no list, so it ends the footer's load here.
        viewModel.refreshFlag.observe(viewLifecycleOwner) { state ->
            adapterController.finishLoad()
            sendFragmentState(state)
        }
        // A comment just posted goes in on top: the list scrolls there once the update is handled.
        viewModel.commentSuccess.observe(viewLifecycleOwner) { scroll ->
            if (scroll == true) binding.rcvDetail.post { binding.rcvDetail.smoothScrollToPosition(0) }
        }
        // Any fragment in the parent manager can post this key to make the page reload; the
        // listener is tied to the view lifecycle, so it goes away with the view.
        parentFragmentManager.setFragmentResultListener(
            "key_request_refresh_key",
            viewLifecycleOwner
        ) { _, _ ->
            viewModel.loadComment()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        val adapter = adapterController.concatAdapter
        binding.rcvDetail.adapter = adapter

        binding.rcvDetail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(-1) is true whenever the list is away from its top, so the
                // parent receives a fresh top/not-top flag on every scroll.
                val canScrollVertically = recyclerView.canScrollVertically(-1)
                parentFragmentManager.setFragmentResult("key_rv_slide_key", Bundle().apply {
                    putBoolean("slide", canScrollVertically)
                })
            }
        })
        binding.sflDetail.showSkeleton { }
        // State -1 goes out before the first load; later values come from refreshFlag, such as 1
        // after a failed load.
        sendFragmentState(-1)
        viewModel.loadComment()
    }

    /**
     * The state travels as the int "state"; a result sent before the parent listens is replaced by
     * the next one.
     */
    fun sendFragmentState(state: Int) {
        parentFragmentManager.setFragmentResult("key_fragment_request_key", Bundle().apply {
            putInt("state", state)
        })
    }

    override fun onPause() {
        super.onPause()
        // The flag is held false while the fragment is paused; reading value also builds the
        // manager if it was not yet built.
        viewModel.dataManagerLazy.value.hasMore = false
    }

    override fun onResume() {
        super.onResume()
        // The flag is set back to true on every resume.
        viewModel.dataManagerLazy.value.hasMore = true
    }

    companion object {
        /** Tab titles by position: 0 loads "hot", 1 "new". */
        val SORT_NAME_LIST = listOf("热门", "最新")
        const val KEY_FRAGMENT_REQUEST = "key_fragment_request_key"
        const val KEY_RV_SLIDE = "key_rv_slide_key"
    }
}
