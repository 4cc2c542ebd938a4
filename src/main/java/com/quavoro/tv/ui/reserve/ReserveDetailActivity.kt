/*
 * Shows the detail screen for a calendar reservation: a five-column grid of companies, a vertical
 * list of internships, and a reserve button that swaps with a reserved layout. The view model
 * factory, the company adapter and the session id come from ReserveDetailSupplier, picked by
 * index. Each LiveData update and each click goes to ReserveDetailHandler with its own index.
 * AverageItemDecoration spreads the grid's leftover width into equal gaps between columns, with
 * none at the outer edges.
 */
package com.quavoro.tv.ui.reserve

import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.viewBinding
import androidx.activity.enableEdgeToEdge
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivityReserveDetailBinding
import com.xiaojinzi.component.anno.RouterAnno

@RouterAnno(
    host = "live",
    path = "double_select_calender/detail",
    desc = "双选会日历预约详情详情页"
)
class ReserveDetailActivity : StudentActivity() {
    private val bindingDelegate by viewBinding(TvActivityReserveDetailBinding::inflate)
    /**
     * Exposes the delegated binding, so code outside the class can reach the views.
     */
    val binding get() = bindingDelegate

    /** The fair session's id, from the route's "id" extra (-1 without one). */
    val hostActivityScreenInfo: Lazy<Long> = lazy(LazyThreadSafetyMode.NONE) { ReserveDetailSupplier(this, 1)() as Long }

    /**
     * The factory comes from the supplier at index 2 the first time viewModel is read.
     */
    val viewModel: ReserveDetailVM by viewModels { ReserveDetailSupplier(this, 2)() as ViewModelProvider.Factory }

    /**
     * NONE mode does no locking, so this must only be read from the main thread, as initView does.
     */
    val companyListAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) { ReserveDetailSupplier(this, 0)() as CompanyListAdapter }

    val internListAdapterDelegate = lazy(LazyThreadSafetyMode.NONE) { InternListAdapter(InternListAdapter.Differ()) }

    override fun createContentView(): View = binding.root

    override fun initData() {
        // Runs before the three observers below are attached.
        viewModel.initUIStateObserver()
        viewModel.detailLiveData.observe(this) { ReserveDetailHandler(this, 2)(it) }
        viewModel.subscribeLiveData.observe(this) { ReserveDetailHandler(this, 4)(it) }
        viewModel.unsubscribeLiveData.observe(this) { ReserveDetailHandler(this, 5)(it) }
    }

    /**
     * Exactly one of the two views is visible at a time.
     */
    fun updateReservedState(isReserved: Boolean) {
        binding.reserveButton.isVisible = !isReserved
        binding.reservedLayout.isVisible = isReserved
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Top padding for the status bar on the root, bottom padding for the navigation bar on the bottom bar
        val rootView = binding.root
        // Returning compat unchanged lets the insets still reach child views.
        ViewCompat.setOnApplyWindowInsetsListener(rootView) { v, compat ->
            val insets = compat.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(top = insets.top)
            binding.frameLayout.updatePadding(bottom = insets.bottom)
            compat
        }
        binding.titleBar.apply {
            addBackButton().onClick { ReserveDetailHandler(this@ReserveDetailActivity, 6)(null) }
            addRightImageButton(R.drawable.share_icon_dark).onClick { ReserveDetailHandler(this@ReserveDetailActivity, 7)(null) }
        }
        // The layout manager and the decoration both use this value, so it must stay the same in
        // both places, or the column math breaks.
        val spanCount = 5
        binding.companyRecyclerView.apply {
            layoutManager = GridLayoutManager(this@ReserveDetailActivity, spanCount)
            adapter = companyListAdapterDelegate.value
            addItemDecoration(AverageItemDecoration(spanCount, this@ReserveDetailActivity.dpToPx(48)))
        }
        binding.internRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@ReserveDetailActivity)
            adapter = internListAdapterDelegate.value
        }
        binding.reserveButton.onClick { ReserveDetailHandler(this, 1)(null) }
        binding.reservedLayout.onClick { ReserveDetailHandler(this, 8)(null) }
        binding.followWechatView.onClick { ReserveDetailHandler(this, 9)(null) }
    }

    class AverageItemDecoration(private val spanCount: Int, private val spacing: Int) : RecyclerView.ItemDecoration() {
        /**
         * Always 0 px, so items get no top offset.
         */
        private val topOffset = (0 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        private val bottomOffset = (8 * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position: Int = parent.getChildLayoutPosition(view)
            outRect.top = topOffset
            outRect.bottom = bottomOffset
            val width: Int = parent.measuredWidth
            // The width left over after every column's spacing, divided per column. For example,
            // width 1080 and spacing 144 give (1080 - 720) / 5 = 72.
            val leftOffset = (width - spacing * spanCount) * 1.0f / spanCount
            // The left share rises by a fixed step per column, from 0 in the first column to the
            // full 50 in the last. The column comes from the view's layout position in the
            // adapter.
            val left = (position % spanCount) * (leftOffset / (spanCount - 1))
            // For column 2 of 5 with leftOffset 72, left is 2 * 18 = 36 and right is 36. Every
            // item loses 72 px in total, and the gap between neighbours is always 90 px. This
            // needs spanCount to be at least 2, because the step divides by spanCount - 1.
            outRect.left = left.toInt()
            outRect.right = (leftOffset - left).toInt()
        }
    }

    companion object
}
