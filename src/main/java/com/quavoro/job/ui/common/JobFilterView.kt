/*
 * A FrameLayout that shows an optional title above a RecyclerView of selectable filter entries,
 * filled from XML attributes or from the setFilterList methods. Every setFilterList variant ends
 * up assigning filterGroup, whose setter refills both the adapter's backing list and the flat
 * filterItems list and then refreshes the adapter. Selection lives in each FilterItem's isSelected
 * flag. The setSelect methods and the per-row FilterItemClickListener work on these flags, and
 * callers read them back through selectedItems or getSelectedItemsByListener. displayMode and
 * columns choose between a grid and a linear LayoutManager.
 */
package com.quavoro.job.ui.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter
import com.quavoro.base.SingleChoiceHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobViewFilterGroupBinding
import com.quavoro.ktutils.core.dpToPx

/**
 * DESC: 自定义职位筛选。
 */
@SuppressLint("NotifyDataSetChanged")
class JobFilterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    /** 筛选标题。*/
    var filterTitle: String? = null
        set(value) {
            // The TextView is updated before the field is stored, and a null or blank title
            // removes the view from layout with GONE.
            titleView.text = value
            titleView.visibility = if (value.isNullOrBlank()) GONE else VISIBLE
            field = value
        }

    /** 筛选数据源。*/
    var originList: Array<CharSequence>? = null

    /** 扩展栏筛选条件。*/
    var extraFilter: ((String, FilterItem) -> Boolean)? = null

    /**
     * Called by getSelectedItemsByListener once per reported item with its position and selection
     * flag.
     */
    private var onItemSelectedListener: ((position: Int, isSelect: Boolean) -> Unit)? = null

    /**
     * The adapter is built on this same list, so the filterGroup setter clears and refills it in
     * place.
     */
    private val adapterItems = ArrayList<Any>()

    /**
     * Holds every FilterItem of every group in group order. filterList exposes it, and the
     * setSelect methods index into it.
     */
    private val filterItems = ArrayList<FilterItem>()

    val filterList: List<FilterItem>
        get() = filterItems

    /**
     * Built from fresh FilterItem objects with the same starting selection, so later selection
     * changes on filterItems leave it untouched.
     */
    var backupFilterList: List<FilterItem> = ArrayList()

    /** 筛选列表数据。*/
    var filterGroup: List<FilterGroup> = mutableListOf()
        set(value) {
            // With two groups of 3 and 2 items, both lists end up holding the 5 items in that
            // order.
            field = value
            filterItems.clear()
            adapterItems.clear()
            value.forEach {
                adapterItems.addAll(it.items)
                filterItems.addAll(it.items)
            }
            adapter.notifyDataSetChanged()
        }

    /** 显示模式：适用于一维格式。*/
    var displayMode: Int = 1
        set(@DisplayMode mode) {
            // An unchanged mode returns early, so the LayoutManager is only rebuilt on a real
            // change.
            if (field == mode) {
                return
            }
            setLayoutManager(mode)
            field = mode
        }

    /** 列数：适用于二维格式。*/
    var columns: Int = 3
        set(@DisplayMode columnValue) {
            if (field == columnValue) {
                return
            }
            // Stored before setLayoutManager runs because the grid branch reads columns when it
            // builds the GridLayoutManager.
            field = columnValue
            setLayoutManager(displayMode)
        }

    /**
     * Declared above the init block, so it already exists when the setters called there notify it.
     */
    val adapter = MultiTypeAdapter(adapterItems)

    private val titleView: TextView
    private val recyclerView: RecyclerView

    init {
        // Attaching to this view lets findViewById find the title and list right after inflation.
        LayoutInflater.from(context).inflate(R.layout.job_view_filter, this, true)

        titleView = findViewById(R.id.titleView)
        recyclerView = findViewById(R.id.recyclerView)

        context.obtainStyledAttributes(attrs, R.styleable.JobFilterView, 0, 0).run {
            filterTitle = getString(R.styleable.JobFilterView_jobFilterTitle)
            filterTitle?.let {
                titleView.text = it
            } ?: run {
                titleView.visibility = GONE
            }
            // When the attribute is absent, getTextArray yields null, setFilterList does nothing
            // and the list stays empty.
            setFilterList(getTextArray(R.styleable.JobFilterView_jobFilterData))
            displayMode = getInt(R.styleable.JobFilterView_jobFilterDisplayMode, 1)
            // 超出 1..2 时回退为默认模式
            if (displayMode !in 1 until 3) {
                displayMode = 1
            }
            // Needed because the displayMode setter returns early for 1, the initial value, and
            // would then install no LayoutManager.
            setLayoutManager(displayMode)
            // Both item types are registered before the adapter is attached, because setFilterList
            // above may already have filled the list.
            adapter.register(FilterItem::class.java, FilterViewBinder())
            adapter.register(FilterGroup::class.java, FilterGroupBinder())
            recyclerView.adapter = adapter
            recyclerView.isNestedScrollingEnabled = false
            recycle()
        }
    }

    /** 1：网格；2：线性列表。*/
    private fun setLayoutManager(displayMode: Int) {
        // Any value other than 1 or 2 leaves the current LayoutManager in place.
        when (displayMode) {
            2 -> {
                recyclerView.layoutManager = LinearLayoutManager(context)
            }
            1 -> {
                recyclerView.layoutManager = GridLayoutManager(context, columns).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // A FilterGroup row spans 3 cells and an item spans 1, so with the
                            // default columns of 3 a group fills a whole row.
                            return if (adapterItems[position] is FilterGroup) 3 else 1
                        }
                    }
                }
            }
        }
    }

    /**
     * Leaves out the "不限" entry even when it is selected, and keeps filterItems order.
     */
    val selectedItems: List<FilterItem>
        get() = filterItems.filter { it.value != "不限" && it.isSelected }

    fun getSelectedItemsByListener(){
        // Reports every item except "不限", selected or not, so the listener gets the full current
        // state. Without a listener nothing happens.
        filterItems.filter { it.value != "不限" }.forEach { item ->
            onItemSelectedListener?.invoke(item.position,item.isSelected)
        }
    }

    fun setOnItemSelectedListener(listener: (position: Int, isSelect: Boolean) -> Unit) {
        onItemSelectedListener = listener
    }

    /**
     * Only sets a flag and never clears others. A negative or too-large index changes nothing, but
     * the adapter is still refreshed.
     */
    fun setSelect(index: Int) {
        try {
            if (index >= 0) {
                if (filterItems.size > index) {
                    filterItems[index].isSelected = true
                }
            }
            adapter.notifyDataSetChanged()
        } catch (_: Exception) {

        }

    }

    fun setFilterList(data: List<FilterItem>) {
        // Replaces all current items and their selection with a single group.
        filterGroup = listOf(FilterGroup(data))
    }

    /**
     * For ["不限", "A", "B"] this builds positions 0 to 2 with only position 0 selected. A null
     * array sets originList to null but leaves the items as they were.
     */
    fun setFilterList(values: Array<CharSequence>?) {
        this.originList = values
        values?.also { array ->
            setFilterList(array.mapIndexed { index, it ->
                FilterItem(index, it).apply { isSelected = it.equals("不限") }
            })

            this.backupFilterList = array.mapIndexed { index, it ->
                FilterItem(index, it).apply { isSelected = it.equals("不限") }
            }
        }
    }

    /**
     * Matches entries by value and only sets flags, so earlier selections stay.
     */
    fun setSelect(items: Set<CharSequence>) {
        filterItems.forEachIndexed { _, item ->
            if (item.value in items) {
                item.isSelected = true
            }
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Works like the array version, except that originList is not changed.
     */
    fun setFilterList(values: Collection<CharSequence>?) {
        values?.also { array ->
            setFilterList(array.mapIndexed { index, it ->
                FilterItem(index, it).apply { isSelected = it.equals("不限") }
            })

            this.backupFilterList = array.mapIndexed { index, it ->
                FilterItem(index, it).apply { isSelected = it.equals("不限") }
            }
        }
    }

    class FilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.textView)
    }

    inner class FilterViewBinder : ItemViewBinder<FilterItem, FilterViewHolder>() {

        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FilterViewHolder {
            // The mode is checked only when a holder is created, not on bind. List-mode rows get
            // start gravity and 15 dp start and end padding.
            val scrollable = displayMode == 2
            val layoutId = R.layout.job_view_filter_item
            return FilterViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)).apply {
                if (scrollable) {
                    textView.gravity = Gravity.START
                    15.dpToPx(textView).let { textView.setPaddingRelative(it, textView.paddingTop, it, textView.paddingBottom) }
                }
            }
        }

        override fun onBindViewHolder(holder: FilterViewHolder, item: FilterItem) {
            holder.textView.text = item.value
            holder.textView.isSelected = item.isSelected
            // Each bind sets a new listener that receives the item, this view and this binder.
            holder.itemView.setOnClickListener(FilterItemClickListener(item, this@JobFilterView, this))
        }
    }

    /**
     * position is the item's index in the values it was built from, as assigned by setFilterList.
     */
    class FilterItem(val position: Int, val value: CharSequence) : SingleChoiceHelper.Selectable {
        var isSelected: Boolean = false
    }

    class FilterGroup(val items: List<FilterItem>)

    class FilterGroupBinder : ItemViewBinder<FilterGroup, FilterGroupViewHolder>() {
        override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): FilterGroupViewHolder {
            return FilterGroupViewHolder(parent)
        }

        override fun onBindViewHolder(holder: FilterGroupViewHolder, item: FilterGroup) {
            // Only clears firstText; this binder shows none of the group's items.
            with(holder.binding) {
                firstText.text = null
            }
        }
    }

    class FilterGroupViewHolder(val binding: JobViewFilterGroupBinding) : RecyclerView.ViewHolder(binding.root) {
        constructor(group: ViewGroup) : this(JobViewFilterGroupBinding.inflate(LayoutInflater.from(group.context), group))
    }

    companion object

    @Retention(AnnotationRetention.RUNTIME)
    annotation class DisplayMode
}
