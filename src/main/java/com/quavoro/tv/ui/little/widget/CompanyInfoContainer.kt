/*
 * A RecyclerView that shows a company-info item above a recommended-interns list through one
 * ConcatAdapter, and adds a state page when the interns are empty or on error. updateInterns
 * builds the city and job sets from the interns. It pushes them both to the in-list info adapter
 * and to a separate info holder, which onAttachedToWindow inserts at index 0 of a LinearLayout
 * parent. Filters go into the interns adapter, whose emptiness callback either posts an
 * empty-state task or restores the list. showCompanyInfo and resetInfo switch between the in-list
 * info item and that separate holder.
 */
package com.quavoro.tv.ui.little.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.callbacks.CompanyEmptyStateTask
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.tv.R
import com.quavoro.tv.model.CompanyInfoModel
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.quavoro.tv.ui.little.adapter.setupConcatList
import com.quavoro.tv.ui.little.company.StateAdapter

@SuppressLint("ViewConstructor")
class CompanyInfoContainer(
    context: Context,
    private val containerHeight: Int,
    private val onInfoAction: (Any?) -> Unit,
    val listener: (Boolean, Boolean) -> Unit
) : RecyclerView(context) {
    
    /**
     * Set only when attached under a LinearLayout; otherwise it stays null and every holder update
     * below is skipped.
     */
    private var companyInfoHolder: CompanyInfoAdapter.CompanyInfoVH? = null

    private val internsAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The emptiness callback goes to updateInternsVisibility, so a filter that leaves no rows
        // posts the empty-state page.
        RecommendInternsAdapter(false) { empty -> updateInternsVisibility(this, empty) }
    }
    
    private val companyInfoAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CompanyInfoAdapter({ _, _ -> }, onInfoAction, { _, _ -> })
    }

    private val callback: (String, Boolean) -> Unit = { set, b ->
        applyFilter(this, b, set)
    }

    /**
     * Company info comes first, so position 0 is the info item (and child 0 until it scrolls off);
     * notifyItemChanged(0) and getInternsVisibleRect rely on this order.
     */
    private val concatAdapter by lazy {
        ConcatAdapter().apply {
            addAdapter(companyInfoAdapter)
            addAdapter(internsAdapter)
        }
    }

    init {
        adapter = concatAdapter
        setBackgroundColor(0xFFF7F8FA.toInt()) // 淡灰色背景
        clipToPadding = false
        // 66dp of bottom padding; with clipToPadding off, rows still draw into that padding while
        // scrolling.
        setPadding(paddingLeft, paddingTop, paddingRight, dpToPx(66, this))
        layoutManager = LinearLayoutManager(context)
    }

    fun scrollInternsIntoView() {
        // State page height is the container height minus 48dp; for example, 800px at density 2
        // gives 800 - 96 = 704px.
        val realHeight = containerHeight - dpToPx(48, this)
        // Falls back to END when setStatusAndFilters has not set a status yet.
        val status = internsAdapter.liveStatus ?: LittleLiveStatus.END
        post {
            // No bottom padding and no clipping: the state page may scroll through the padding.
            setPadding(paddingLeft, paddingTop, paddingRight, 0)
            clipToPadding = false
            overScrollMode = OVER_SCROLL_NEVER
            val stateAdapters = concatAdapter.adapters.filterIsInstance<StateAdapter>()
            stateAdapters.forEach { it.showError() }
            // Existing state adapters are switched to error in place, so this method appends a
            // state page only when none exists.
            if (stateAdapters.isEmpty()) {
                concatAdapter.addAdapter(StateAdapter(status, StateAdapter.State.ERROR, realHeight))
            }
        }
    }

    fun resetFilters() {
        internsAdapter.filterCity = "全部"
        internsAdapter.filterIndustry = "全部"
        // 恢复为完整列表并通知列表是否为空
        internsAdapter.filteredItems = internsAdapter.allItems
        // The full list is restored directly rather than through applyFilter, so emptiness is
        // reported here to update the state page.
        internsAdapter.onEmptyChanged(internsAdapter.filteredItems.isEmpty())
        internsAdapter.notifyDataSetChanged()
    }

    fun setStatusAndFilters(status: LittleLiveStatus, pageId: String?, refererId: String?) {
        internsAdapter.pageId = pageId.orEmpty()
        internsAdapter.refererId = refererId.orEmpty()
        internsAdapter.liveStatus = status
        internsAdapter.notifyDataSetChanged()
    }

    fun updateInterns(materials: List<InternModel>?, status: LittleLiveStatus?) {
        // For a null or empty list, this posts the empty-state task, clears the sets and sets the
        // count to zero in both the adapter and the holder, then returns before the final
        // updateData.
        if (materials.isNullOrEmpty()) {
            val realHeight = containerHeight - dpToPx(48, this)
            val liveStatus = internsAdapter.liveStatus ?: LittleLiveStatus.END
            post(CompanyEmptyStateTask(this, concatAdapter, liveStatus, realHeight, false))
            
            // 清空 company info 数据显示
            companyInfoAdapter.updateSets(linkedSetOf(), linkedSetOf())
            companyInfoAdapter.internCount = 0
            companyInfoAdapter.notifyItemChanged(0)
            companyInfoHolder?.bindInternSets(linkedSetOf(), linkedSetOf())
            companyInfoHolder?.setInternCount(0)

            internsAdapter.updateData(emptyList(), status)
            return
        } else {
            // LinkedHashSet drops duplicates and keeps first-seen order: cities [A, B, A] become
            // {A, B}.
            val uniqueCities = materials.mapTo(LinkedHashSet()) { it.city }
            val uniqueJobs = materials.mapTo(LinkedHashSet()) { it.job }
            companyInfoAdapter.updateSets(uniqueCities, uniqueJobs)
            // Counts every intern, duplicates included, so 3 interns in 2 cities give a count of
            // 3.
            companyInfoAdapter.internCount = materials.size
            companyInfoAdapter.notifyItemChanged(0)
            companyInfoHolder?.bindInternSets(uniqueCities, uniqueJobs)
            companyInfoHolder?.setInternCount(materials.size)

            concatAdapter.setupConcatList(this)
        }

        internsAdapter.updateData(materials, status)
    }

    /**
     * A true b means the interns list is empty; the task gets true here, where updateInterns
     * passes false.
     */
    fun updateInternsVisibility(container: CompanyInfoContainer, b: Boolean) {
        if (b) {
            val realHeight = container.containerHeight - dpToPx(48, container)
            val status = container.internsAdapter.liveStatus ?: LittleLiveStatus.END
            container.post(CompanyEmptyStateTask(container, container.concatAdapter, status, realHeight, true))
        } else {
            container.concatAdapter.setupConcatList(container)
        }
    }

    fun applyFilter(container: CompanyInfoContainer, b: Boolean, s: String) {
        // True sets the city filter and false sets the industry filter; both then re-run the
        // adapter's filtering.
        if (b) { // city
            container.internsAdapter.filterCity = s
            container.internsAdapter.applyFilter()
        } else {
            container.internsAdapter.filterIndustry = s
            container.internsAdapter.applyFilter()
        }
    }

    fun getInternsVisibleRect(): Rect {
        val rect = Rect()
        getLocalVisibleRect(rect)
        if (childCount > 0 && getChildAdapterPosition(getChildAt(0)) == 0) {
            val companyInfoHeight = getChildAt(0).measuredHeight
            // Moves the top below the company info item so the rect covers only the interns; with
            // no children, or the info item scrolled off, it stays the full visible rect.
            rect.top = companyInfoHeight
        }
        return rect
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val container = parent
        if (container is LinearLayout) {
            // The holder is built against the parent and inserted at index 0 above this view, and
            // stays hidden until resetInfo.
            companyInfoHolder = CompanyInfoAdapter.CompanyInfoVH(container, { _, _ -> }, onInfoAction).also {
                container.addView(it.itemView, 0)
            }
            companyInfoHolder?.itemView?.visibility = GONE
        }
    }

    fun resetInfo() {
        setBackgroundColor((0xFFF7F8FA).toInt())
        companyInfoAdapter.notifyItemRemoved(0)
        // Shows the separate holder with its info layout hidden and the follow background on.
        companyInfoHolder?.itemView?.visibility = View.VISIBLE
        companyInfoHolder?.let {
            it.binding.infoLayout.visibility = View.GONE
            it.setFollowBackground(true)
        }
        companyInfoHolder?.setFollowBackground(true)
    }

    fun applyInfoFlag(it: Pair<String, Boolean>?) {
        // Applies only when the pair's key matches the current info uuid; a null pair matches only
        // if the uuid is also null.
        if (companyInfoAdapter.companyInfo?.uuid == it?.first) {
            companyInfoAdapter.companyInfo =
                companyInfoAdapter.companyInfo?.let { info -> CompanyInfoModel.copyWithIsFollow(info, if (it?.second == true) 1 else 0) }
            // The "info" payload lets the holder rebind only the info part instead of the whole
            // item.
            companyInfoAdapter.notifyItemChanged(0, "info")
        }
    }

    /**
     * The containerHeight parameter shadows the constructor value and sets this view's height,
     * while the state pages keep using the constructor value.
     */
    fun showCompanyInfo(info: CompanyInfoModel, containerHeight: Int) {
        setBackgroundResource(R.drawable.bg_company_info)
        companyInfoHolder?.itemView?.visibility = View.GONE
        companyInfoAdapter.companyInfo = info
        companyInfoAdapter.retryCallback = {
            onInfoAction(info)
        }
        companyInfoAdapter.notifyItemChanged(0, "info")
        val layout = layoutParams
        layout.height = containerHeight
        scrollToPosition(0)
        // Reassigning layoutParams requests a layout, so the new height takes effect.
        layoutParams = layout
    }

    fun setItemClickListener(listener: RecommendInternsAdapter.OnItemClickListener) {
        internsAdapter.onItemClickListener = listener
    }
}
