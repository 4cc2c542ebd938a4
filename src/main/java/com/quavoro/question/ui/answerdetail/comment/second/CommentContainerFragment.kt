/*
 * Hosts the two-tab comment list for one question, with the hot sort first and the new sort
 * second, and a comment input bar below. initView reads the arguments, wires the return button and
 * calls showContent, which builds the pager, tabs and input listeners once. initData forwards
 * child fragment results to the parent fragment manager and keeps the title count in step with
 * commentDataVM.replyCountMap. The input bar shows the cached draft for questionId and opens input
 * through checkUserNameAndCallback, either on tap or once in onStart when the arguments ask for
 * it.
 */
package com.quavoro.question.ui.answerdetail.comment.second

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaFragmentCommentContainerBinding
import com.quavoro.question.ui.answerdetail.comment.base.CommentOpFragment
import com.quavoro.question.ui.answerdetail.comment.thrid.CommentDetailFragment
import com.quavoro.question.utils.SPUtils
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 回答评论容器
 */
class CommentContainerFragment :
    CommentOpFragment<QaFragmentCommentContainerBinding>() {

    /**
     * Argument values are read lazily on first access; missing arguments give 0L or null.
     */
    private val _questionId by lazy { arguments?.getLong(QUESTION_Id) ?: 0L }
    private val _commentContent by lazy { arguments?.getString(KEY_COMMENT_CONTENT) }
    private val _commentId by lazy { arguments?.getLong(COMMENT_ID) ?: 0L }
    /**
     * Set from the key_show_input argument in initView and cleared by onStart after it opens input
     * once.
     */
    private var showInput = false
    var pageIndex = 0

    /**
     * Tab titles are taken from CommentDetailFragment.SORT_NAME_LIST by position, so the count of
     * 2 must agree with CommentDetailAdapter.getItemCount. Tapping a title is the only way to
     * switch pages, because swiping is turned off in initViewPage. No indicator is drawn.
     */
    private val mNavigator by lazy {
        CommonNavigator(requireContext())
            .apply {
                adapter = object : CommonNavigatorAdapter() {
                    override fun getCount(): Int {
                        return 2
                    }

                    override fun getTitleView(p0: Context, position: Int): IPagerTitleView? {
                        val tabTitleView = ColorTransitionPagerTitleView(p0)
                        tabTitleView.setText(CommentDetailFragment.SORT_NAME_LIST[position])
                        tabTitleView.setOnClickListener { binding.vp2.currentItem = position }
                        return tabTitleView
                    }

                    override fun getIndicator(p0: Context): IPagerIndicator? {
                        return null
                    }
                }
            }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): QaFragmentCommentContainerBinding =
        QaFragmentCommentContainerBinding.inflate(inflater, container, false)

    override fun initView(savedInstanceState: Bundle?) {
        showInput = arguments?.getBoolean("key_show_input") ?: false
        // ViewPager2 lays out its pages in an internal RecyclerView child; turning off its nested
        // scrolling stops that list from passing scroll events on to nested-scroll parents.
        binding.vp2.children.forEach {
            if (it is RecyclerView) {
                it.isNestedScrollingEnabled = false
            }
        }

        binding.ret.onClick{
            // Sends the close signal to the parent manager's listener, then finishes the hosting
            // activity.
            parentFragmentManager.setFragmentResult(KEY_CONTAINER_REQUEST, bundleOf(KEY_CONTAINER_VALUE to true))
            requireActivity().finish()
        }
        // showContent must run before the draft is restored, so that the TextWatcher is already
        // attached. A non-empty draft such as "abc" then enables the send button straight away.
        showContent()
        // This restores the cached draft. The key (questionId, no comment, no reply) is the one the
        // input dialog's dismiss listener saves under, as in onInputCompleted.
        binding.comment.textView.text = SPUtils.ReviewCache.getContent(questionId)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs on every restart, so the flag limits automatic input to the first start
        // after it was set.
        if (showInput) {
            checkUserNameAndCallback(_commentId, _commentContent ?: "")
            showInput = false
        }
    }

    /**
     * 收到评论回调
     */
    override fun initData() {
        super.initData()
        // Both listeners only pass a signal on: the incoming key and bundle are ignored, and the
        // parent receives a fixed true under CommentDetailFragment's key. Because they are tied to
        // viewLifecycleOwner, they are dropped when the view is destroyed.
        childFragmentManager.setFragmentResultListener("key_fragment_request_key", viewLifecycleOwner) { key, bundle ->
            parentFragmentManager.setFragmentResult(
                CommentDetailFragment.KEY_FRAGMENT_REQUEST,
                bundleOf(CommentDetailFragment.KEY_FRAGMENT_REQUEST to true)
            )
        }
        childFragmentManager.setFragmentResultListener("key_rv_slide_key", viewLifecycleOwner) { key, bundle ->
            parentFragmentManager.setFragmentResult(
                CommentDetailFragment.KEY_RV_SLIDE,
                bundleOf(CommentDetailFragment.KEY_RV_SLIDE to true)
            )
        }
        // A count of 0 or a missing entry leaves the previous title unchanged; for example, a
        // value of 12 for this questionId makes the title end in 12.
        commentDataVM.replyCountMap.observe(viewLifecycleOwner) {
            val count = it?.get(questionId) ?: 0
            if (count > 0) {
                binding.titleTextView.text = "评论 $count"
            }
        }
    }

    fun showContent() {
        binding.sfl.showContent()
        binding.tab.visibility = View.VISIBLE
        // Reads the current map value directly, so the title can be set before the observer in
        // initData reports.
        val count: Int = (commentDataVM.replyCountMap.value ?: emptyMap()).get(questionId) ?: 0
        if (count > 0) {
            binding.titleTextView.text = "评论 $count"
        }
        binding.comment.root.visibility = View.VISIBLE
        initViewPage()
    }

    private fun initViewPage() {
        // This guard lets showContent run again without creating a second adapter, binding the
        // tabs again or stacking extra listeners.
        if (binding.vp2.adapter != null) return
        binding.vp2.adapter =
            CommentDetailAdapter(questionId, arguments?.getLong("id") ?: 0L, _commentId, this@CommentContainerFragment)
        binding.tab.navigator = mNavigator
        binding.tab.bind(binding.vp2)
        // The button starts disabled; afterTextChanged enables it only for non-empty text, so
        // clearing the draft disables it again.
        binding.comment.button.isEnabled = false
        binding.comment.textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                binding.comment.button.isEnabled = s?.isNullOrEmpty() == false
            }

        })

        // The button only forwards to the text view's click handler, so both paths open input
        // through checkUserNameAndCallback with the same comment id and content.
        binding.comment.button.onClick{
            binding.comment.textView.performClick()
        }
        binding.comment.textView.onClick{
            checkUserNameAndCallback(_commentId, _commentContent ?: "")
        }
        binding.vp2.isUserInputEnabled = false
        binding.vp2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // State 0 is ViewPager2.SCROLL_STATE_IDLE, so the parent is notified whenever a
                // page scroll settles.
                if (state == 0) {
                    parentFragmentManager.setFragmentResult(
                        "key_on_page_scroller_changed",
                        bundleOf("changed" to true)
                    )
                }
            }
        })
    }

    override fun onInputCompleted() {
        // Reloads the cached draft; through the watcher, an empty draft disables the send button.
        binding.comment.textView.text = SPUtils.ReviewCache.getContent(questionId)
    }

    class CommentDetailAdapter(
        private val questionId: Long,
        private val id: Long,
        private val replyCommentId: Long?,
        fragment: CommentContainerFragment
    ) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = 2

        /**
         * Page 0 gets the hot sort and every other page the new sort. The argument keys match the
         * ones this container reads as QUESTION_Id, COMMENT_ID and "id".
         */
        override fun createFragment(position: Int): Fragment = CommentDetailFragment().apply {
            val sort = if (position == 0) {
                "hot"
            } else {
                "new"
            }

            arguments = Bundle().apply {
                putLong("key_question_id", this@CommentDetailAdapter.questionId)
                putLong("id", this@CommentDetailAdapter.id)
                replyCommentId?.let {
                    putLong("key_reply_comment_id", it)
                }
                putString("key_comment_type", sort)
            }
        }
    }

    companion object {
        const val QUESTION_Id = "key_question_id"
        const val COMMENT_ID = "key_reply_comment_id"
        const val KEY_COMMENT_CONTENT = "key_reply_comment_name"
        /** The sheet closes on this result (ReviewContainerDialogFragment listens to it). */
        const val KEY_CONTAINER_REQUEST = "key_close_dialog"
        /**
         * Bundle key for the true value that the return button sends with KEY_CONTAINER_REQUEST.
         */
        const val KEY_CONTAINER_VALUE = "key_close_dialog_value"
    }

}
