/*
 * Shows a drop-down company filter popup whose options come from the filter rows observed in
 * StudentDatabase, laid out as a two-column grid with full-width rows for view type 10. beforeShow
 * turns the first non-empty list of filter rows into one InternCompanyFilterAdapter per row inside
 * a shared ConcatAdapter, and seeds both selections and defaultSelections with at most one
 * preselected value per key. onShow resets every current selection set to its default in place, so
 * each opening starts from the defaults. The reset and confirm buttons each pass this popup and a
 * code, 0 or 1, to CompanyFilterCallback. onDismiss cancels the loading job.
 */
package com.quavoro.alumni.ui.positions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.alumni.databinding.AlPopupCompanyFilterBinding
import com.quavoro.alumni.ui.positions.adapter.InternCompanyFilterAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.db.StudentDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 * 职位主页公司筛选
 */
@SuppressLint("ViewConstructor")
class CompanyFilterPopupView(
    context: Context,
    private val popupHeight: Int,
    private val selectedName: String?,
    internal val callback: FilterMapHandler,
) : PartShadowPopupView(context) {

    private val binding: AlPopupCompanyFilterBinding =
        AlPopupCompanyFilterBinding.inflate(LayoutInflater.from(context))

    /**
     * With isolated view types turned off, each child adapter's own view type is reported
     * unchanged, which is what lets the span lookup and the item decoration test for the value 10.
     */
    internal val adapter = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
    )

    /**
     * 当前选中的数据
     */
    internal val selections = HashMap<String, HashSet<String>>()

    /**
     * 默认的选项数据
     */
    internal val defaultSelections = HashMap<String, HashSet<String>>()

    /**
     * Set in beforeShow and cancelled in onDismiss, so collection of the database flow only runs
     * while the popup is in use.
     */
    private var loadJob: Job? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate() {
        binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bottom margin scales with popupHeight and is truncated, so a height of 1000 px
            // gives a margin of 149 px.
            setMargins(0, 0, 0, (popupHeight * 0.14992504f).toInt())
        }
        binding.recyclerView.run {
            setHasFixedSize(true)
            addItemDecoration(FilterItemDecoration())
            adapter = this@CompanyFilterPopupView.adapter
            layoutManager = GridLayoutManager(context, 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 10 spans both grid columns, and every other view type takes
                        // one of the two.
                        return if (this@CompanyFilterPopupView.adapter.getItemViewType(position) == 10) {
                            2
                        } else {
                            1
                        }
                    }
                }
            }
        }

        // 重置数据
        binding.shapeTextView.onClick(CompanyFilterCallback(this, 0))

        // 确认
        binding.primaryButton.onClick(CompanyFilterCallback(this, 1))
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    override fun beforeShow() {
        // A new Main-thread scope is created on every show, and only the returned job ties it to
        // onDismiss.
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            val companyFilterFlow =
                StudentDatabase.instance.companyFilterDao().observeAll()
            // The DAO query runs on IO, while this collect block runs on Main, so the maps and the
            // adapter are only changed on the main thread.
            companyFilterFlow.flowOn(Dispatchers.IO).collect { filters ->
                if (filters.isEmpty()) {
                    return@collect
                }
                // 不监听数据变化
                if (adapter.adapters.isNotEmpty()) {
                    return@collect
                }

                selections.clear()
                defaultSelections.clear()

                for (filterModel in filters) {
                    // A category row is preselected with selectedName only when that name is in
                    // its data; otherwise the row falls back to its first item, and a row with
                    // null or empty data gets no default at all.
                    if (filterModel.key == "category" && !selectedName.isNullOrBlank() && filterModel.data.orEmpty().contains(
                            selectedName
                        )
                    ) {
                        selections[filterModel.key] = hashSetOf(selectedName)
                        defaultSelections[filterModel.key] = hashSetOf(selectedName)
                    } else {
                        filterModel.data?.firstOrNull()?.apply {
                            selections[filterModel.key] = hashSetOf(this)
                            defaultSelections[filterModel.key] = hashSetOf(this)
                        }
                    }
                    adapter.addAdapter(
                        InternCompanyFilterAdapter(
                            key = filterModel.key,
                            title = filterModel.desc,
                            items = filterModel.data.orEmpty(),
                            selectedItems = selections.getOrPut(filterModel.key) {
                                HashSet(5)
                            }
                        )
                    )
                }
            }
        }
    }

    override fun onShow() {
        OooOoo0 = false
        // Each set is cleared and refilled rather than replaced, so the instance held in
        // selections stays the one passed to its adapter; keys without a default are left empty.
        selections.forEach {
            val selection = it.value
            selection.clear()
            defaultSelections[it.key]?.let { data ->
                selection += data
            }
        }
        // A full refresh is needed because the in-place changes above don't notify the adapter of
        // anything.
        adapter.notifyDataSetChanged()
    }

    override fun onDismiss() {
        loadJob?.cancel()
        loadJob = null
    }

    class FilterItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State,
        ) {
            // Views without grid layout params get no offsets at all.
            val layoutParams = view.layoutParams as? GridLayoutManager.LayoutParams
            if (layoutParams != null) {
                // Title rows (view type 10) get title spacing; every other view is spaced by its
                // column.
                if (parent.getChildViewHolder(view).itemViewType == 10) {
                    // title
                    outRect.left = 15.dpToPx(parent)
                    outRect.right = 15.dpToPx(parent)
                    outRect.bottom = 10.dpToPx(parent)
                    outRect.top = 10.dpToPx(parent)
                } else {
                    // item
                    if (layoutParams.spanIndex == 0) {
                        // The inner sides use 6 dp each, so the gap between the two columns is 12
                        // dp, and the outer edges match the 15 dp used by the title rows.
                        outRect.left = 15.dpToPx(parent)
                        outRect.right = 6.dpToPx(parent)
                    } else {
                        outRect.left = 6.dpToPx(parent)
                        outRect.right = 15.dpToPx(parent)
                    }
                    outRect.bottom = 12.dpToPx(parent)
                }
            }
        }
    }
}
