/*
 * Shows a drop-down popup for picking internship filters, with a list of primary categories on the
 * left and a two-column grid of option sections on the right. Each secondary category gets its own
 * SecondaryClassificationAdapter, and a ConcatAdapter joins them. Before each show, the popup
 * collects InternFilter.filterState, asks for a load when the state is Loading or Error, and
 * rebuilds both lists on Success. Saved choices from InternFilter.filterLiveData preselect
 * options. Scrolling the grid moves the left highlight, and dismissing stops collection and
 * empties the sections.
 */
package com.quavoro.job.ui.home.recommend.popup

import android.content.Context
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.R
import com.quavoro.job.model.FilterModel
import com.quavoro.job.databinding.JobPopupInternFilterNewBinding
import com.quavoro.job.ui.home.recommend.popup.adapter.PrimaryClassificationAdapter
import com.quavoro.job.ui.home.recommend.popup.adapter.SecondaryClassificationAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * 实习筛选--弹窗
 *
 * @property keyword 用来过滤
 */
class InternFilterPopupView(
    activity: FragmentActivity,
    val keyword: String? = null
) : PartShadowPopupView(activity) {


    /**
     * Inflated once when the popup is built, against attachPopupContainer but not attached to it.
     * That gives the root container-generated layout params, which onCreate casts to
     * MarginLayoutParams. addInnerContent does the attaching.
     */
    val binding = JobPopupInternFilterNewBinding.bind(
        LayoutInflater.from(activity).inflate(
            R.layout.job_popup_intern_filter_new,
            attachPopupContainer,
            false
        )
    )

    /**
     * The lookup reads concatAdapter, which is declared later. This works because getSpanSize only
     * runs during layout, after construction has finished.
     */
    private val secondaryLayoutManager = SmoothScrollTopGridLayoutManager(activity).apply {
        // 标签类型占一列，其余类型占满一行
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val wrappedAdapterAndPosition =
                    concatAdapter.getWrappedAdapterAndPosition(position)
                val childAdapter = wrappedAdapterAndPosition.first
                val offset = wrappedAdapterAndPosition.second
                // With two spans, a view type 1 item fills one column, so two sit side by side.
                // Any other type, such as a section title, returns spanCount (2) and takes the
                // whole row.
                return if (childAdapter.getItemViewType(offset) != 1) this@apply.spanCount else 1
            }
        }
    }
    /**
     * Left-list clicks go to the same handler class as the action text and confirm button. This
     * popup and an integer code (2 here, 0 and 1 below) tell the uses apart.
     */
    private val primaryAdapter = PrimaryClassificationAdapter(
        InternFilterClickHandler(this, 2)
    )
    /**
     * Holds one child adapter per secondary category, in display order. It is rebuilt on every
     * Success state and emptied in onDismiss.
     */
    val concatAdapter = ConcatAdapter()

    // 原始数据。可以根据它来做筛选，可以用来显示当前标签的高亮状态
    var filterDataMap: Map<String, InternFilter.FilterData> = hashMapOf()

    override fun onCreate() {
        // 在这里设置一些样式
        val contentContainer = binding.root
        // Adds a 64dp bottom margin to the root; the cast needs margin-capable params from the
        // inflate above.
        val layoutParam = (contentContainer.layoutParams as ViewGroup.MarginLayoutParams).apply {
            setMargins(
                0, 0, 0,
                64.dpToPx(this@InternFilterPopupView)
            )
        }
        contentContainer.layoutParams = layoutParam

        binding.firstList.adapter = primaryAdapter
        binding.secondList.apply {
            addItemDecoration(FilterItemDecoration())
            layoutManager = secondaryLayoutManager
            adapter = concatAdapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // recyclerView 滚动的时候，需要去控制左侧 的选择状态
                    val firstVisibleItemPosition =
                        secondaryLayoutManager.findFirstVisibleItemPosition()
                    // NO_POSITION comes back when the grid has no visible items, for example
                    // before data arrives.
                    if (firstVisibleItemPosition == RecyclerView.NO_POSITION) {
                        return
                    }
                    val wrappedAdapterAndPosition =
                        concatAdapter.getWrappedAdapterAndPosition(firstVisibleItemPosition)
                    val childAdapter = wrappedAdapterAndPosition.first
                    val offset = wrappedAdapterAndPosition.second
                    val viewType = childAdapter.getItemViewType(offset)
                    // Only a title (type 2) at the top moves the left highlight. While option rows
                    // are at the top, the current highlight stays.
                    if (viewType != 2) {
                        // 不是标题的 View
                        return
                    }
                    val findViewHolderForAdapterPosition = recyclerView
                        .findViewHolderForAdapterPosition(firstVisibleItemPosition)
                        ?: return
                    // 不处理 非标题的 VH
                    if (findViewHolderForAdapterPosition !is SecondaryClassificationAdapter.TitleVH) {
                        return
                    }
                    val itemView = findViewHolderForAdapterPosition.binding.root
                    // The title view's tag is read as the index of its primary category. A missing
                    // or non-Int tag leaves the highlight unchanged.
                    val position = itemView.tag as? Int
                    position ?: return
                    // This fires on every scrolled pixel, so skipping an unchanged index avoids a
                    // full rebind of the left list each time.
                    if (primaryAdapter.selectedPosition == position) {
                        return
                    }
                    // Keeps the newly highlighted primary item on screen before the left list is
                    // redrawn.
                    binding.firstList.scrollToPosition(position)
                    primaryAdapter.selectedPosition = position
                    primaryAdapter.notifyDataSetChanged()
                }
            })
        }

        binding.actionText.onClick(
            InternFilterClickHandler(this, 0)
        )
        binding.confirmButton.onClick(
            InternFilterClickHandler(this, 1)
        )
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    private var beforeShowJob: Job? = null

    override fun beforeShow() {
        // Cancels any collector from an earlier show so that repeated shows don't stack collectors
        // on the same flow.
        beforeShowJob?.cancel()
        beforeShowJob = lifecycleScope.launch {
            // A load is requested only for Loading or Error. In the Success state the data already
            // loaded is reused.
            if (InternFilter.filterState.value is InternFilter.State.Loading ||
                InternFilter.filterState.value is InternFilter.State.Error
            ) {
                // 弹窗的时候，要触发请求
                InternFilter.load()
            }

            // collectLatest drops unfinished handling of an older state when a newer one arrives.
            InternFilter.filterState.collectLatest { state ->
                if (state == null) {
                    // 初始值没有什么要处理的
                    return@collectLatest
                }
                when (state) {
                    is InternFilter.State.Error -> {
                        // 加载出错
                        binding.stateFrame.showErrorState(state.message) { InternFilter.load() }
                    }

                    is InternFilter.State.Loading -> {
                        // 正在加载中
                        binding.stateFrame.showLoadingState()
                    }

                    is InternFilter.State.Success -> {
                        // 数据成功加载回来
                        binding.stateFrame.showContent()
                        // Example: with keyword "A", a primary whose notContain is ["A", "B"] is
                        // dropped. With keyword null or "", every FilterModel is kept.
                        val dataList =
                            state.list.filterIsInstance<FilterModel>().filter { filterModel ->
                                // 简单点处理，支持一级分类过滤
                                // 一级分类的 notContain 中包含关键字就不展示
                                // 如果没有传入 包含关键字，那么直接展示
                                val keyword = keyword
                                if (keyword.isNullOrEmpty().not()) {
                                    !(filterModel.notContain.isNotEmpty() &&
                                            filterModel.notContain.contains(keyword))
                                } else true
                            }
                        // The left list gets the filtered list, so its indices match
                        // primaryPosition, which is used below as each section's sectionId.
                        primaryAdapter.items = dataList
                        primaryAdapter.notifyDataSetChanged()
                        // step 2. 组建多个 adapter
                        for (childAdapter in concatAdapter.adapters) {
                            // Every section adapter is removed before rebuilding, so sections
                            // don't build up across repeated Success emissions.
                            concatAdapter.removeAdapter(childAdapter)
                        }
                        // With no saved selections, an empty map makes every category fall back to
                        // the default below.
                        filterDataMap = InternFilter.filterLiveData.value ?: hashMapOf()
                        var primaryPosition = 0
                        for (primaryData in dataList) {
                            var secondaryPosition = 0
                            for (secondaryData in primaryData.listClass) {
                                val set = HashSet<String>(secondaryData.dataList.size)
                                val selectMap = filterDataMap[primaryData.key]?.selectFilter
                                val select = selectMap?.get(secondaryData.key)
                                val list = secondaryData.dataList
                                // Example: with no saved selection and options ["不限", "x"], the
                                // set starts as {"不限"}; if "不限" is absent, it stays empty. A saved
                                // selection, even an empty one, is used as it is.
                                if (select == null) {
                                    // 没有选中项时默认选中"不限"
                                    val items = list.firstOrNull { it == "不限" }
                                    if (items != null) {
                                        set.add(items)
                                    }

                                } else {
                                    set.addAll(select)
                                }
                                // showDottedLine is true only for the first section of every
                                // primary category but the first. (primary 1, secondary 0) gives
                                // true, while (0, 0) and (1, 1) give false. options carries the
                                // primary's notContain list.
                                concatAdapter.addAdapter(
                                    SecondaryClassificationAdapter(
                                        title = secondaryData.desc,
                                        subtitle = primaryData.key,
                                        sectionId = primaryPosition,
                                        category = secondaryData.key,
                                        selectedOptions = set,
                                        showDottedLine = secondaryPosition == 0 && primaryPosition != 0,
                                        options = primaryData.notContain.toMutableList(),
                                    ).apply {
                                        items = list
                                    }
                                )
                                secondaryPosition++
                            }
                            primaryPosition++
                        }
                        // Redraws the grid once, after all sections have been added.
                        concatAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        // Stops the collector so a hidden popup no longer reacts to filter state; the next
        // beforeShow starts a new one.
        beforeShowJob?.cancel()
        beforeShowJob = null
        // Empties the grid. The next Success state rebuilds the sections from scratch with fresh
        // selections.
        for (childAdapter in concatAdapter.adapters) {
            concatAdapter.removeAdapter(childAdapter)
        }
    }

    internal class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val layoutParams = view.layoutParams
            // Views without grid params get no extra offsets.
            if (layoutParams !is GridLayoutManager.LayoutParams) {
                // 不处理这个
                return
            }
            // 根据列位置设置 left right
            val spanIndex = layoutParams.spanIndex
            // The left column gets 20dp outside and 5dp toward the middle, and the right column
            // gets the mirror. Full-row items start at span 0, so they get left 20dp and right
            // 5dp. Every item gets a 10dp bottom gap.
            if (spanIndex == 0) {
                outRect.left = 20.dpToPx(parent)
                outRect.right = 5.dpToPx(parent)
            } else {
                outRect.left = 5.dpToPx(parent)
                outRect.right = 20.dpToPx(parent)
            }
            outRect.bottom = 10.dpToPx(parent)
        }
    }

    /**
     * A two-column grid whose smooth scrolls go through StickyTopicScroller, which pins the target
     * to the top of the list.
     */
    class SmoothScrollTopGridLayoutManager(context: FragmentActivity) :
        GridLayoutManager(context, 2) {

        private val topicScroller: StickyTopicScroller = StickyTopicScroller(context)


        override fun smoothScrollToPosition(
            recyclerView: RecyclerView?,
            state: RecyclerView.State?,
            position: Int
        ) {
            // One scroller instance is reused: its target is set and then it is started.
            topicScroller.targetPosition = position
            startSmoothScroll(topicScroller)
        }

        internal class StickyTopicScroller(context: Context?) : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return super.calculateSpeedPerPixel(displayMetrics)
            }

            /**
             * Ignores snapPreference and always returns the distance that puts the view's start at
             * the box's start. Example: a view starting at 300px in a box starting at 0 gives
             * -300, which moves the view up by 300px to the top.
             */
            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // 目标对象的开始位置对齐到容器的开始位置
                return boxStart - viewStart
            }
        }

    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
