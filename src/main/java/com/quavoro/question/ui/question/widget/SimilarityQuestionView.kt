/*
 * Shows a panel of similar questions backed by a paging adapter, starting invisible and revealed
 * by other code. After initView wires it to a lifecycle scope, refresh results drive it: a failed
 * refresh hides it, and a finished one scrolls to the top and collapses it. Each page update posts
 * a SimilarityViewUpdater. Tapping the content or dragging the list expands it with an animated
 * bounds change, while tapping the top divider collapses it. The count label's text doubles as the
 * expanded/collapsed state.
 */
package com.quavoro.question.ui.question.widget

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaViewSimilarityQuestionBinding
import com.quavoro.question.model.SimilarityQuestionModel
import com.quavoro.question.ui.question.adapter.SimilarityQuestionAdapter
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

class SimilarityQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this
     * FrameLayout.
     */
    val binding = QaViewSimilarityQuestionBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created without locking on first access. The init block touches it, so it is built during
     * construction on the constructing thread.
     */
    val adapter by lazy(LazyThreadSafetyMode.NONE) { SimilarityQuestionAdapter() }

    init {
        // INVISIBLE keeps the view's layout space while not drawing it.
        visibility = View.INVISIBLE
        binding.contentLayout.clipToOutline = true
        // Rounds only the bottom corners: the rect starts one radius above the view
        binding.contentLayout.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                if (view == null) return
                // Converts 15dp to pixels, rounded to nearest: at density 2.0, 15 × 2 + 0.5 = 30.5
                // truncates to 30.
                val radius = (15 * view.resources.displayMetrics.density + 0.5f).toInt()
                // With radius 30, the rectangle spans y from -30 to the view height.
                outline?.setRoundRect(0, -radius, view.width, view.height, radius.toFloat())
            }
        }
        binding.questionList.adapter = adapter
        binding.questionList.addItemDecoration(SimilarityQuestionAdapter.SmartDecoration())
    }

    fun setOnItemClick(click: (SimilarityQuestionModel) -> Unit) {
        adapter.onItemClick = click
    }

    /**
     * Called at the start of each real expansion, before the animation begins.
     */
    private var onHideImeListener: (() -> Unit)? = null

    fun setOnHideImeListener(listener: () -> Unit) {
        onHideImeListener = listener
    }

    var isHiding = false
    var isShowing = false
    private var isExpanded = false

    /**
     * Call once: each call launches two more collectors and adds another scroll listener. The
     * collectors end when the scope's lifecycle is destroyed.
     */
    fun initView(lifecycleScope: LifecycleCoroutineScope) {
        lifecycleScope.launch {
            // Only changes in the refresh state pass through, so append or prepend loads do not
            // trigger a collapse or hide.
            adapter.loadStateFlow.distinctUntilChangedBy { it.refresh }
                .collect { loadStates ->
                    when (loadStates.source.refresh) {
                        is LoadState.Error -> hide()
                        is LoadState.NotLoading -> {
                            // After a refresh completes, the list starts again at the first item.
                            binding.questionList.scrollToPosition(0)
                            collapse()
                        }

                        is LoadState.Loading -> {}
                    }
                }
        }
        lifecycleScope.launch {
            // Posting defers the updater until after the current message, so it runs once the list
            // has handled the new pages.
            adapter.onPagesUpdatedFlow.collectLatest {
                post(SimilarityViewUpdater(this@SimilarityQuestionView, 2))
            }
        }
        binding.topDivider.onClick{ collapse() }
        binding.contentLayout.onClick{ expand() }
        binding.questionList.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Expands only when the count label is showing; expand ignores the call if
                    // already expanded.
                    if (
                        newState == RecyclerView.SCROLL_STATE_DRAGGING
                        && binding.countText.isVisible
                    ) expand()
                }
            }
        )
    }

    fun refresh() {
        adapter.refresh()
    }

    suspend fun submitData(pagingData: PagingData<SimilarityQuestionModel>) {
        adapter.submitData(pagingData)
    }

    /**
     * Unlike expand, collapse is not animated and does not call the IME listener.
     */
    fun collapse() {
        binding.closeImage.rotation = 0f
        binding.countText.text = "展开相似问题"
        binding.contentLayout.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.questionList.updateLayoutParams<LinearLayout.LayoutParams> {
            // Shrinks the list to its minimum height, with weight 0 so it no longer stretches.
            height = binding.questionList.minimumHeight
            weight = 0f
        }
    }

    fun expand() {
        // The label text is the expanded flag, so this string must match the one set below, and
        // collapse must set a different one.
        if (binding.countText.text == "收起相似问题") return
        onHideImeListener?.invoke()
        binding.closeImage.animate().setDuration(300L).rotation(180f).start()
        binding.countText.text = "收起相似问题"
        val autoTransition = ChangeBounds().apply {
            duration = 300L
            interpolator = DecelerateInterpolator(1.2f)
        }
        // Must come before the layout-param changes so ChangeBounds captures the old bounds and
        // animates to the new ones.
        TransitionManager.beginDelayedTransition(this, autoTransition)
        binding.contentLayout.updateLayoutParams { height = ViewGroup.LayoutParams.MATCH_PARENT }
        binding.questionList.updateLayoutParams<LinearLayout.LayoutParams> {
            // Zero height with weight 1 makes the list take the remaining space in contentLayout.
            height = 0
            weight = 1f
        }
    }

    fun hide() {
        // Ignores repeated calls, such as several refresh errors, while a hide animation runs or
        // once gone.
        if (isGone || isHiding) return
        isHiding = true
        isExpanded = false
        binding.topDivider.animate().alpha(0f).setDuration(300L).start()
        // Slides the content up by its full measured height. If it has not been measured yet,
        // measuredHeight is 0 and it does not move before the end action runs.
        binding.contentLayout.animate()
            .translationY(-binding.contentLayout.measuredHeight.toFloat())
            .setDuration(300L)
            .setInterpolator(DecelerateInterpolator(1.2f))
            .withEndAction(SimilarityViewUpdater(this, 0))
            .start()
    }
}
