/*
 * Shows one answer's detail page: a RecyclerView fed by a ConcatAdapter, a skeleton placeholder in
 * sfl until data arrives, and a bottom state layout in sflBottom for error, deleted or unreviewed
 * content. initData wires LiveData from the fragment's own view model, the activity-scoped
 * AnswerContainerVM and the comment data view model to AnswerDetailCallback handlers, while
 * initView binds views and click handlers. A loaded model goes through syncAnswerModel into
 * handleModelState, which picks a numeric state for showErrorState. States set while resumed are
 * also posted to the parent fragment manager. Comment replies and like changes open a
 * ReviewContainerDialogFragment, first removing any one already attached under the same tag.
 */
package com.quavoro.question.ui.answerdetail.fragment

import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentListAdapter
import com.quavoro.question.ui.answerdetail.fragment.adapter.AnswerContentAdapter
import com.quavoro.question.ui.answerdetail.fragment.adapter.CommentHeaderAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.quavoro.baselibrary.utils.showSkeleton
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaFragmentAnswerDetailBinding
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.ui.answerdetail.AnswerContainerVM
import com.quavoro.question.ui.answerdetail.comment.ReviewContainerDialogFragment
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment
import com.quavoro.question.ui.answerdetail.fragment.adapter.CommentFooterAdapter
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.utils.FullWithBackStatePageManager

class AnswerDetailFragment : CommentOpFragment<QaFragmentAnswerDetailBinding>() {

    companion object {
        const val zeroIndex = 0
    }

    /**
     * Starts at -1 and is the fallback for questionIdFromArgs when the arguments lack "id" or are
     * null; it is also passed as the answer id to the review dialog.
     */
    var answerId: Long = -1

    /**
     * Holds the RecyclerView's original animator while animations are off during the skeleton
     * phase; hideSkeleton puts it back.
     */
    private var savedItemAnimator: RecyclerView.ItemAnimator? = null

    /**
     * The factory comes from AnswerDetailFragmentFunction with selector 1; the cast throws
     * ClassCastException if that call returns anything else.
     */
    val detailVmLazy = viewModels<AnswerDetailFVM>(factoryProducer = { AnswerDetailFragmentFunction(this, 1)() as ViewModelProvider.Factory })

    /**
     * Falls back to answerId both when the key is absent and when arguments is null.
     */
    override val questionIdFromArgs: Long get() = arguments?.getLong("id", answerId) ?: answerId

    val detailVM get() = detailVmLazy.value

    /**
     * These lazies use LazyThreadSafetyMode.NONE, so they are unsynchronized and must only be
     * first read from a single thread; each builds its value through AnswerDetailFragmentFunction
     * with its own selector number.
     */
    val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 0)() as String }

    val containerVmLazy = activityViewModels<AnswerContainerVM>()

    /**
     * Despite the name, this yields an AnswerContentAdapter (selector 2).
     */
    val reviewVmLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 2)() as AnswerContentAdapter }

    val layoutLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 3)() as CommentHeaderAdapter }

    val concatAdapterLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 4)() as ConcatAdapter }
    val concatAdapter: ConcatAdapter get() = concatAdapterLazy.value

    val footerAdapterLazy = lazy(LazyThreadSafetyMode.NONE) {
        AnswerDetailFragmentFunction(this, 6)() as CommentFooterAdapter
    }
    val footerAdapter: CommentFooterAdapter get() = footerAdapterLazy.value

    val resultLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 5)() as CommentListAdapter }

    val layoutManagerLazy = lazy(LazyThreadSafetyMode.NONE) { AnswerDetailFragmentFunction(this, 7)() as MeasureLayoutManager }

    /**
     * Added in onResume and removed in onPause, so app bar offset changes are only handled while
     * the fragment is resumed.
     */
    private val scrollListener: AppBarLayout.OnOffsetChangedListener =
        AnswerDetailOffsetListener(this)

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): QaFragmentAnswerDetailBinding =
        QaFragmentAnswerDetailBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        // Observers are tied to viewLifecycleOwner so they stop with the view; the selector tells
        // AnswerDetailCallback which stream it serves: 0 for addedAnswerId and 1 to 8 for the
        // others.
        containerVmLazy.value.topEvent.observe(viewLifecycleOwner, AnswerDetailCallback(this, 1))
        detailVM.answerDetail.observe(viewLifecycleOwner, AnswerDetailCallback(this, 2))
        detailVM.likeResult.observe(viewLifecycleOwner, AnswerDetailCallback(this, 3))
        detailVM.collectResult.observe(viewLifecycleOwner, AnswerDetailCallback(this, 4))
        detailVM.answerRefresh.observe(viewLifecycleOwner, AnswerDetailCallback(this, 5))
        commentDataVM.replyCountMap.observe(viewLifecycleOwner, AnswerDetailCallback(this, 6))
        detailVM.latestComment.observe(viewLifecycleOwner, AnswerDetailCallback(this, 7))
        commentDataVM.addedAnswerId.observe(viewLifecycleOwner, AnswerDetailCallback(this, 0))
        detailVM.commentState.observe(viewLifecycleOwner, AnswerDetailCallback(this, 8))
    }

    override fun initView(bundle: Bundle?) {
        bindViewModel(detailVM)
        // Window insets for the root are handled by AnswerDetailListeners.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, AnswerDetailListeners(this))
        binding.apply {
            headerLayout.indexView.apply {
                // The index view is hidden when a QAHomeActivity instance already exists and shown
                // otherwise.
                visibility =
                    if (ActivityManageUtil.isActivityExist(QAHomeActivity::class.java)) View.GONE else View.VISIBLE
                onClick(AnswerDetailCallback(this@AnswerDetailFragment, 11))
            }
            rcv.adapter = concatAdapter
            // The default item animator is saved and then disabled while the skeleton is up;
            // hideSkeleton restores it.
            savedItemAnimator = rcv.itemAnimator
            rcv.itemAnimator = null
            rcv.layoutManager = layoutManagerLazy.value
            loadingBtn.onClick { AnswerDetailFragmentAction(binding, this@AnswerDetailFragment)(it) }
            answerTextView.onClick { AnswerDetailFragmentAction(this@AnswerDetailFragment, binding, 4)(it) }
            attentionTextView.onClick(AnswerDetailCallback(this@AnswerDetailFragment, 12))
            headerLayout.root.onClick(AnswerDetailCallback(this@AnswerDetailFragment, 13))
            sflBottom.setManager(FullWithBackStatePageManager().apply {
                setClickListener(AnswerDetailClickListener(this@AnswerDetailFragment, 1))
            })
        }
        // The skeleton is shown on sfl with the action built from selector 2.
        binding.sfl.showSkeleton(AnswerDetailFragmentAction(this, binding, 2))
    }

    /**
     * Reports true to the base class in every case after opening the dialog; a non-empty nickname
     * opens it as a reply, an empty one as a plain comment.
     */
    override fun shouldSkipReply(commentId: Long, nickname: String): Boolean {
        showReviewDialog(nickname.isNotEmpty(), commentId, nickname)
        return true
    }

    override fun onLikeStateChanged(commentId: Long, likeState: Long) {
        // Reply mode is chosen unless likeState is 0 or -111; for example 5 gives isReply true and
        // -111 gives false. The nickname is always passed as empty.
        showReviewDialog(likeState != 0L && likeState != -111L, commentId, "", likeState)
    }

    fun hideSkeleton() {
        // Acts only while the skeleton is visible, so calls after the first do nothing.
        if (binding.sfl.isVisible) {
            binding.sfl.showContent()
            binding.sfl.visibility = View.GONE
            //重置animator
            savedItemAnimator?.let {
                binding.rcv.itemAnimator = it
            }
        }
    }

    /**
     * 显示错误页面和相应内容
     */
    fun showErrorState(errorState: Int) {
        // Mapping: 0 shows content; 1 offers a refresh; 3 shows content to the owner and a loading
        // state to others; 4 shows a deleted message; 5 shows an error without hiding the
        // skeleton; 6 and 7 show content to the owner with the question title blurred or replaced
        // by an image, and an error to others. Any other value changes no view but is still
        // reported below.
        when (errorState) {
            0 -> binding.sflBottom.showContent()
            1 /*加载失败，可刷新*/ -> {
                // The local copy is what the refresh lambda captures, so it reinitializes this
                // binding rather than reading the property later.
                val binding = binding
                hideSkeleton()
                binding.sflBottom.showErrorState(
                    "内容走丢了，请稍后再试",
                    "刷新",
                    { AnswerDetailInitializer(binding, this).invoke() }
                )
            }

            3/*内容审核未通过*/ -> {
                // A null model counts as not the owner here and in states 6 and 7.
                if (detailVM.getAnswerDetail()?.isOwner == true) {
                    binding.sflBottom.showContent()
                } else {
                    hideSkeleton()
                    binding.sflBottom.showLoadingState()
                }
            }

            4 /*内容已删除*/ -> {
                hideSkeleton()
                binding.sflBottom.showErrorState("内容已被删除")
            }

            5 -> {
                binding.sflBottom.showErrorState("内容走丢了，请稍后再试")
            }

            6 /*所提问题未审核*/ ->
                if (detailVM.getAnswerDetail()?.isOwner == true) {
                    binding.sflBottom.showContent()
                    val titleView = binding.headerLayout.thirdTextView
                    val imageView = binding.headerLayout.imageView
                    // On Android 12 (API 31) and above the title stays visible under a 20 by 20
                    // blur; on older versions the title is hidden and the image shown.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        titleView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        titleView.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP))
                    } else {
                        titleView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    }
                } else {
                    hideSkeleton()
                    binding.sflBottom.showErrorState("内容走丢了，请稍后再试")
                }

            7 /*所提问题被删除*/ -> {
                if (detailVM.getAnswerDetail()?.isOwner == true) {
                    binding.sflBottom.showContent()
                    val titleView = binding.headerLayout.thirdTextView
                    val imageView = binding.headerLayout.imageView
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        titleView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                        titleView.setRenderEffect(android.graphics.RenderEffect.createBlurEffect(20f, 20f, Shader.TileMode.CLAMP))
                    } else {
                        titleView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    }
                } else {
                    hideSkeleton()
                    binding.sflBottom.showErrorState("内容走丢了，请稍后再试")
                }
            }
        }
        // Reported only while resumed; the bundle carries the state number, for example 4 for a
        // deleted answer.
        if (isResumed) {
            parentFragmentManager.setFragmentResult(
                "key_error_state",
                bundleOf("key_error_state_value" to errorState)
            )
        }
    }

    /**
     * Returns true when answerStatus is anything other than 1 (state 4). Otherwise the checks run
     * in order: inactive question gives 7, unchecked question gives 6, unchecked answer gives 3,
     * each returning true for non-owners and false for the owner; passing all gives 0 and false.
     * So an owner's answer whose question is both inactive and unchecked gets state 7 and false.
     */
    fun handleModelState(model: AnswerDetailModel) = when {
        model.answerStatus != 1 -> {
            showErrorState(4)
            true
        }

        else -> {
            val isQuestionDeleted = model.isQuestionNotActive()
            val isOwner = model.isOwner
            when {
                isQuestionDeleted -> {
                    showErrorState(7)
                    if (!isOwner) {
                        true
                    } else {
                        false
                    }
                }

                !model.isQuestionChecked() -> {
                    showErrorState(6)
                    if (!isOwner) {
                        true
                    } else {
                        false
                    }
                }

                !model.isAnswerChecked() -> {
                    showErrorState(3)
                    if (!isOwner) {
                        true
                    } else {
                        false
                    }
                }

                else -> {
                    showErrorState(0)
                    false
                }
            }
        }
    }

    fun showReviewDialog(
        isReply: Boolean,
        commentId: Long? = 0L,
        nickName: String? = null,
        likeState: Long = 0L
    ) {
        // The latest comment is refreshed on every dialog open, before the old dialog is removed.
        detailVM.refreshLatestComment()

        // Removes any dialog already attached under this tag before showing a new one with the
        // same tag.
        childFragmentManager.findFragmentByTag("ReviewContainerFragment")?.also {
            val ft = childFragmentManager.beginTransaction()
            ft.remove(it)
            ft.commit()
        }

        // commentId defaults to 0 and nickName to null when the callers omit them.
        ReviewContainerDialogFragment.newInstance(
            answerId,
            questionId,
            isReply,
            commentId,
            likeState,
            nickName
        ).show(childFragmentManager, "ReviewContainerFragment")
    }

    override fun onPause() {
        super.onPause()
        binding.appBarLayout.removeOnOffsetChangedListener(scrollListener)
    }

    override fun onResume() {
        super.onResume()
        binding.appBarLayout.addOnOffsetChangedListener(scrollListener)
        syncAnswerModel()
        // Registered again on each resume against viewLifecycleOwner; a new listener for
        // "key_move" replaces the previous one.
        parentFragmentManager.setFragmentResultListener("key_move", viewLifecycleOwner, AnswerDetailListeners(this))
    }

    /**
     * Does nothing unless resumed. With a loaded model it copies the id and model into the
     * container view model and then applies handleModelState; with no model but a non-null
     * answerRefresh value it shows the refreshable error state 1.
     */
    fun syncAnswerModel() {
        if (isResumed) {
            if (detailVM.getAnswerDetail() != null) {
                val containerVM = containerVmLazy.value
                detailVM.getAnswerDetail()?.let {
                    containerVM.answerId = it.id
                    // Writes answerData only when the model differs, since a LiveData set
                    // dispatches to observers even for an equal value.
                    if (containerVM.answerData.value != it) {
                        containerVM.answerData.value = it
                    }
                }
                handleModelState(detailVM.getAnswerDetail()!!)
            } else if (detailVM.answerRefresh.value != null) {
                showErrorState(1)
            }
        }
    }
}
