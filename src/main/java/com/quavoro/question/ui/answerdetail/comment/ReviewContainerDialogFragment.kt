/*
 * Shows a bottom sheet that holds a ViewPager2 with a comment page and, once it is needed, a
 * second reply page. All arguments are read lazily and passed into a single adapter, which creates
 * each page's fragment with its own argument bundle. Child fragments drive the sheet through
 * fragment results: they switch pages, forward back presses and close the dialog. The sheet is
 * sized and expanded in onStart, while the pager, its listeners and a watch on the shared
 * activity-scoped comment total are set up in onViewCreated.
 */
package com.quavoro.question.ui.answerdetail.comment

import android.content.DialogInterface
import android.graphics.Outline
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.WindowInsets
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.R
import com.quavoro.question.databinding.QaDialogReviewContainerBinding
import com.quavoro.question.ui.answerdetail.comment.second.CommentContainerFragment
import com.quavoro.question.ui.answerdetail.comment.second.ReplyContainerFragment

class ReviewContainerDialogFragment : BottomSheetDialogFragment() {

    init {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.QuestionTheme_Dialog)
    }

    var binding: QaDialogReviewContainerBinding? = null
    private var backCallback: OnBackPressedCallback? = null
    /**
     * Missing keys fall back to defaults: getLong gives 0L, getBoolean gives false, and getString
     * gives null. A null arguments bundle gives the same defaults through the elvis operator.
     */
    private val replyLazy = lazy { arguments?.getString("key_reply_comment_name") }
    private val showInputLazy = lazy { arguments?.getBoolean("key_show_input") ?: false }
    private val questionLazy = lazy { arguments?.getLong("key_question_id") ?: 0L }
    private val replyIdLazy = lazy { arguments?.getLong("key_reply_id") ?: 0L }
    private val replyCommentIdLazy = lazy { arguments?.getLong("key_reply_comment_id") ?: 0L }
    private val idLazy = lazy { arguments?.getLong("id") ?: 0L }
    private val viewModel by activityViewModels<CommentDataVM>()
    /**
     * Built once from the lazy arguments. Passing this fragment ties the page fragments to its
     * child fragment manager and lifecycle.
     */
    val adapter = lazy {
        ContainerAdapter(
            questionLazy.value,
            idLazy.value,
            showInputLazy.value,
            replyCommentIdLazy.value,
            replyIdLazy.value,
            replyLazy.value,
            this
        )
    }


    /**
     * Type 0 goes back to the comment page and requests insets again in a post, so the request
     * runs after the page change is laid out. Any other type inserts page 1 only the first time,
     * taking the count from 1 to 2, and then moves to it. Callers must have a live binding.
     */
    fun showPage(type: Int) {
        if (type == 0) {
            binding!!.pager.setCurrentItem(0)
            binding!!.pager.post {
                dialog?.window?.decorView?.requestApplyInsets()
                binding!!.pager.requestApplyInsets()
            }
        } else {
            adapter.value.apply {
                if (!replyShown) {
                    replyShown = true
                    notifyItemInserted(1)
                }
                binding!!.pager.setCurrentItem(1)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout root is the ViewPager2 itself, so the binding receives the same view as both
        // root and pager.
        val binding = inflater.inflate(R.layout.qa_dialog_review_container, container, false)
            ?: throw NullPointerException("rootView")
        this.binding = QaDialogReviewContainerBinding(binding as ViewPager2, binding)
        return binding
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // After this point, any callback that reaches binding!! would throw.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is scoped to the activity and outlives this dialog, so its data is reset
        // on every dismissal.
        viewModel.resetLiveData()
    }


    override fun onStart() {
        super.onStart()

        val dialog = dialog as? BottomSheetDialog

        if (dialog != null) {

            // onStart runs again after each stop. Removing the old callback keeps back callbacks
            // from stacking up.
            backCallback?.remove()
            // On the reply page, the back press goes to the children as "key_on_back_pressed" with
            // the current position, and they decide what to do. On page 0, the dialog closes.
            backCallback = dialog.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (binding!!.pager.currentItem > 0) {
                    childFragmentManager.setFragmentResult(
                        "key_on_back_pressed",
                        bundleOf("position" to binding!!.pager.currentItem)
                    )
                } else dialog.dismiss()
            }

            // The pager's parent frame is set to the screen height minus 88dp minus the status
            // bar. For example, a 2400px screen at density 3 with a 72px status bar gives 2400 −
            // 264 − 72 = 2064px.
            binding!!.pager.parent.let { it as View }.let { frame ->
                val dialogHeight = dpToPx(88)
                val windowActivity = requireActivity()
                val windowBounds = if (Build.VERSION.SDK_INT >= 30) {
                    windowActivity.windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    windowActivity.windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
                val screenHeight = windowBounds.height()// 包含状态栏的窗口总高度
                var statusBarHeight = 0
                val currentActivity = activity
                if (currentActivity != null) {
                    if (Build.VERSION.SDK_INT >= 30) {
                        statusBarHeight = currentActivity.windowManager.currentWindowMetrics.windowInsets
                            .getInsets(WindowInsets.Type.statusBars()).top
                    } else {
                        // Before API 30, the height comes from the platform dimen resource. If
                        // that resource is absent, the status bar height stays 0.
                        val resourceId = currentActivity.resources.getIdentifier("status_bar_height", "dimen", "android")
                        if (resourceId > 0) {
                            statusBarHeight = currentActivity.resources.getDimensionPixelSize(resourceId)
                        }
                    }
                }
                frame.updateLayoutParams {
                    height = screenHeight - dialogHeight - statusBarHeight
                }
                val sheetBehavior = dialog.behavior
                // skipCollapsed means a drag down hides the sheet instead of stopping at the peek
                // height. ADJUST_NOTHING keeps the keyboard from resizing or panning the window.
                sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                sheetBehavior.skipCollapsed = true
                dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.pager.clipToOutline = true
        // The outline runs 14dp past the bottom edge, so only the top two corners appear rounded.
        binding!!.pager.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                val v = view ?: return
                val x = 14.dpToPx(v)
                outline?.setRoundRect(0, 0, v.width, v.height + x, x.toFloat())
            }
        }
        val adapter = this@ReviewContainerDialogFragment.adapter.value
        binding!!.pager.adapter = adapter
        // A nonzero reply comment id opens the sheet directly on the reply page.
        if (replyCommentIdLazy.value != 0L) showPage(1)
        // ViewPager2's internal RecyclerView is its child. Turning off its nested scrolling keeps
        // it out of the bottom sheet's nested-scroll dragging.
        binding!!.pager.children.forEach {
            if (it is RecyclerView) {
                it.isNestedScrollingEnabled = false
            }
        }
        // Swiping is disabled, so pages change only through showPage.
        binding!!.pager.isUserInputEnabled = false
        childFragmentManager.setFragmentResultListener(
            "key_request_set_page",
            viewLifecycleOwner
        ) { key, result ->
            if ((result.getInt("type") == 0) == (binding!!.pager.currentItem == 1)) {
                showPage(result.getInt("type"))
            }
        }
        childFragmentManager.setFragmentResultListener(
            "key_on_page_scroller_changed",
            viewLifecycleOwner
        ) { key, result ->
            if (result.getInt("postion") == 0) {
                showPage(0)
            }
        }
        childFragmentManager.setFragmentResultListener(
            "key_close_dialog",
            viewLifecycleOwner
        ) { key, result ->
            dismissAllowingStateLoss()
        }

        viewModel.commentTotal.observe(viewLifecycleOwner) {
            // A null total is ignored. A total of zero or less closes the sheet.
            if (it != null && it <= 0) dismiss()
        }
    }


    /**
     * Serves one or two pages with fixed item ids, so that inserting the reply page keeps the
     * comment page's fragment.
     */
    class ContainerAdapter(
        val questionId: Long,
        val commentId: Long,
        var showInput: Boolean,
        var replyCommentId: Long?,
        var replyId: Long?,
        val replyCommentName: String?,
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        /**
         * Controls both the item count and whether item id 11 is still considered present.
         */
        var replyShown = false

        /**
         * FragmentStateAdapter uses this check to decide which fragments to keep. Id 10 (page 0)
         * is always kept, and id 11 only while replyShown is true.
         */
        override fun containsItem(itemId: Long): Boolean {
            if (itemId == 10L) return true
            return replyShown
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {

                0 -> {
                    // When replyId is 0, the comment page gets the input flag and the reply
                    // comment id. Otherwise those go to the reply page, and page 0 gets false and
                    // 0L.
                    val showInputArg = if (replyId == 0L) showInput else false
                    val replyCommentIdArg = if (replyId == 0L) replyCommentId else 0L
                    CommentContainerFragment().apply {
                        arguments = Bundle().apply {
                            putLong("key_question_id", this@ContainerAdapter.questionId)
                            putLong("id", commentId)
                            putBoolean("key_show_input", showInputArg)
                            if (replyCommentIdArg != null) putLong("key_reply_comment_id", replyCommentIdArg)
                            if (replyCommentName != null) putString("key_reply_comment_name", replyCommentName)
                        }
                    }
                }

                else -> {
                    // The reply page gets the raw values. Null values are left out of the bundle,
                    // so the reader falls back to its defaults.
                    val replyCommentIdArg = replyCommentId
                    val replyIdArg = replyId
                    val showInputArg = showInput
                    ReplyContainerFragment().apply {
                        arguments = Bundle().apply {
                            putLong("key_question_id", this@ContainerAdapter.questionId)
                            putLong("id", this@ContainerAdapter.commentId)
                            putBoolean("key_show_input", showInputArg)
                            if (replyCommentIdArg != null) putLong("key_reply_comment_id", replyCommentIdArg)
                            if (replyIdArg != null) putLong("key_reply_id", replyIdArg)
                        }
                    }
                }

            }
        }

        override fun getItemCount(): Int {
            return if (replyShown) 2 else 1
        }

        /**
         * These ids must match the ones tested in containsItem.
         */
        override fun getItemId(position: Int): Long {
            return if (position == 0) return 10
            else 11
        }

    }

    companion object {

        /**
         * replyId is always written. replyCommentId and replyCommentName are written only when
         * non-null, so the lazy readers otherwise see 0L and null.
         */
        @JvmStatic
        fun newInstance(
            questionId: Long,
            commentId: Long,
            showInput: Boolean,
            replyCommentId: Long?,
            replyId: Long,
            replyCommentName: String?
        ) =
            ReviewContainerDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong("key_question_id", questionId)
                    putLong("id", commentId)
                    putBoolean("key_show_input", showInput)
                    if (replyCommentId != null) putLong("key_reply_comment_id", replyCommentId)
                    putLong("key_reply_id", replyId)
                    if (replyCommentName != null) putString("key_reply_comment_name",replyCommentName)
                }
            }
    }
}
