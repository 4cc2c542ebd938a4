/*
 * Shows one page per IndustryModel.InternClas in `items`, each page holding a grid RecyclerView
 * fed by a ConcatAdapter with one CategoryAdapter per entry in the item's `detail`. The outer
 * adapter keeps the shared filter and selection state (`filterByIndustry`, `selectedTags`,
 * `selectedKeys`) and the click handler, and passes them into each holder when it binds. Holders
 * build their grid layout once and rebuild the ConcatAdapter's children on every bind.
 */
package com.quavoro.job.ui.search.category.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.core.util.component1
import androidx.core.util.component2
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.utils.WindowTypeClass
import com.quavoro.job.databinding.JobItemIndustryBinding
import com.quavoro.job.ui.search.category.ChooseIndustrySelectHandler
import com.quavoro.job_export.model.IndustryModel
import com.quavoro.ktutils.core.hideSoftInputAndBlur

@SuppressLint("NotifyDataSetChanged")
internal class ViewPager2Adapter(
    private val windowTypeClass: WindowTypeClass,
    private val expandable: Boolean,
    private val onCategoryItemClick: ChooseIndustrySelectHandler,
) : RecyclerView.Adapter<ViewPager2Adapter.VH>() {
    /**
     * Edited from outside; the adapter does not notify on changes itself, so whoever changes this
     * list must trigger the refresh.
     */
    val items = ArrayList<IndustryModel.InternClas>()

    /**
     * Set only while the adapter is attached and reset to null on detach.
     */
    internal var recyclerView: RecyclerView? = null
    var filterByIndustry = false
    var selectedTags: List<String> = emptyList()
    /**
     * The same set instance is handed to every CategoryAdapter created in bind.
     */
    var selectedKeys = LinkedHashSet<String>()

    override fun getItemCount(): Int = items.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    class VH(
        val binding: JobItemIndustryBinding,
        windowTypeClass: WindowTypeClass
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * One ConcatAdapter per holder, kept for the holder's lifetime and emptied and refilled on
         * each bind.
         */
        val concatAdapter = ConcatAdapter()

        constructor(
            windowTypeClass: WindowTypeClass,
            group: ViewGroup
        ) : this(
            JobItemIndustryBinding.inflate(LayoutInflater.from(group.context), group, false),
            windowTypeClass
        )

        init {
            // Grid width in cells: Compact gives 2, Medium 6 and Expanded 4, fixed when the holder
            // is created.
            val spanCount = when (windowTypeClass) {
                is WindowTypeClass.Compact -> 2
                is WindowTypeClass.Medium -> 6
                is WindowTypeClass.Expanded -> 4
            }

            binding.list.run {
                this.layoutManager = GridLayoutManager(binding.root.context, spanCount).apply {
                    this.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            // Maps the flat grid position to the child CategoryAdapter and its
                            // local index, so the view type is read from the adapter that owns the
                            // row.
                            val (adapter, index) = concatAdapter.getWrappedAdapterAndPosition(
                                position
                            )

                            // View type 200 takes a single cell, every other row spans the whole width
                            return when (adapter.getItemViewType(index)) {
                                200 -> 1
                                else -> spanCount
                            }
                        }
                    }
                }
                this.addItemDecoration(SimpleItemDecoration())
                this.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
                    override fun onInterceptTouchEvent(
                        rv: RecyclerView,
                        e: MotionEvent
                    ): Boolean {
                        // Hides the keyboard on the first touch in the grid; returning the super
                        // result does not claim the gesture, so scrolling and clicks still reach
                        // the list.
                        if (e.action == MotionEvent.ACTION_DOWN) {
                            binding.root.hideSoftInputAndBlur()
                        }
                        return super.onInterceptTouchEvent(rv, e)
                    }
                })
            }
        }

        fun bind(
            item: IndustryModel.InternClas,
            position: Int,
            filterByIndustry: Boolean,
            selectedTags: List<String>,
            selectedKeys: LinkedHashSet<String>,
            onCategoryItemClick: ChooseIndustrySelectHandler
        ) {
            // Clears the children left over from the previous bind before adding this item's
            // entries.
            concatAdapter.adapters.forEach {
                concatAdapter.removeAdapter(it)
            }

            item.detail.forEach {
                // True only when this is not the first page, filterByIndustry is on, and a
                // selected tag occurs in the entry's detail; for example, position 2 with tags
                // ["A"] and detail ["A","B"] gives true, while position 0 always gives false.
                val realFilterByIndustry = !(position == 0 || !filterByIndustry) &&
                        selectedTags.intersect(it.detail)
                            .isNotEmpty()
                val (category, details) = it
                val categoryAdapter = CategoryAdapter(details, category, realFilterByIndustry)
                categoryAdapter.listener = onCategoryItemClick
                categoryAdapter.selectedItems = selectedKeys

                concatAdapter.addAdapter(categoryAdapter)
            }

            // Attaches the refilled ConcatAdapter to the list.
            binding.list.adapter = concatAdapter
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(windowTypeClass, parent)

    override fun onBindViewHolder(holder: VH, position: Int) {
        // An out-of-range position skips the bind and leaves the holder showing its old content.
        items.getOrNull(position)?.run {
            holder.bind(this, position, filterByIndustry, selectedTags, selectedKeys, onCategoryItemClick)
        }
    }
}
