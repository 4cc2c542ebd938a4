/*
 * Shows a drop-down popup of intern filters. Each filter key is rendered as one
 * InternCompanyFilterAdapter section inside a single ConcatAdapter on a three-column grid. Filter
 * models are loaded from the database flow before the first show and cached in filterModels, and
 * every show rebuilds the sections through initAdapter. The selected set for each key lives in
 * selectedValues and is the same instance handed to that key's adapter. Choosing items in the
 * intention section calls checkIntentionAdapterChange, which hides or restores every section other
 * than intention and degree.
 */
package com.quavoro.alumni.ui.positions

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.alumni.databinding.AlPopupInternFilterBinding
import com.quavoro.alumni.ui.positions.adapter.InternCompanyFilterAdapter
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.db.StudentDatabase
import com.quavoro.student.baselibrary.db.filter.intern.InternFilterV2Model
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

@SuppressLint("ViewConstructor")
class InternFilterPopupView(
    context: Context,
    val screenHeight: Int,
    val callback: FilterMapHandler
) : PartShadowPopupView(context) {

    val binding = AlPopupInternFilterBinding.inflate(LayoutInflater.from(context))

    /**
     * View type isolation is off, so the span lookup and the decoration see each section's own
     * view type numbers, such as 10 for title rows.
     */
    val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
    )

    /**
     * Stays empty until the database flow emits a non-empty list, and beforeShow uses that
     * emptiness to decide whether to start loading.
     */
    var filterModels = listOf<InternFilterV2Model>()

    val selectedValues: HashMap<String, HashSet<String>> = HashMap(7)

    /**
     * Filled only through getOrPut in checkIntentionAdapterChange, so the first default recorded
     * for a key is kept, and initAdapter copies from it instead of preselecting the first item.
     */
    val defaultSelections : HashMap<String, HashSet<String>> = HashMap(7)

    var beforeShowJob: Job? = null

    override fun onDismiss() {
        // Stops collecting the database flow, so a hidden popup is not rebuilt by later emissions.
        beforeShowJob?.cancel()
        beforeShowJob = null
    }

    override fun beforeShow() {
        if (filterModels.isEmpty()) {
            beforeShowJob = CoroutineScope(Dispatchers.Main).launch {
                StudentDatabase.instance.internFilterDao().getAll()
                    .flowOn(Dispatchers.IO).collectLatest {
                        // Null or empty emissions are ignored and keep the models already cached.
                        if (!it.isNullOrEmpty()) {
                            this@InternFilterPopupView.filterModels = it
                            initAdapter(it)
                        }
                    }
            }
        } else if (concatAdapter.adapters.isEmpty()) {
            // Covers the case where models are cached but the sections were removed, for example
            // by an empty rebuild.
            initAdapter(filterModels)
        }
    }

    override fun onShow() {
        OooOoo0 = false
        // Runs on every show, so selections go back to the defaults. If models are still loading,
        // the empty list clears all sections until the flow emits.
        initAdapter(filterModels)
    }

    override fun onCreate() {
        binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The bottom margin is about 15% of the screen height, for example 2000 px gives 299
            // px after truncation.
            setMargins(0, 0, 0, (screenHeight * 0.14992504f).toInt())
        }
        configRecyclerView(binding.recyclerView, concatAdapter)
        // Both buttons use the same callback class and are told apart only by the 0 and 1 passed
        // with this popup.
        binding.shapeTextView.onClick(InternFilterCallback(this, 0))
        binding.primaryButton.onClick(InternFilterCallback(this, 1))
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    // With only "校招" selected, only the intention and degree filters are shown
    fun checkIntentionAdapterChange(value: Set<String>) {
        // Requires an exact single-item match, so a set holding "校招" plus any other value restores
        // the full list.
        val onlySchoolRecruit = value.size == 1 && value.contains("校招")
        if (onlySchoolRecruit) {
            concatAdapter.adapters.forEach {
                // The cast assumes every section in the ConcatAdapter is an
                // InternCompanyFilterAdapter.
                val adapter = it as InternCompanyFilterAdapter
                if (adapter.key != "intention" && adapter.key != "degree") {
                    concatAdapter.removeAdapter(adapter)
                    // A removed section is reset to its first item, so a hidden filter holds that
                    // item rather than an earlier choice.
                    adapter.selectedItems.apply {
                        clear()
                        adapter.items.getOrNull(0)?.also { add(it) }
                    }
                }
            }
            return
        }

        // More than the intention and degree sections means the others are already shown, and this
        // return prevents adding them twice.
        if (concatAdapter.adapters.size > 2) {
            return
        }

        filterModels.forEach { model ->
            if (model.key != "intention" && model.key != "degree") {

                val key = model.key
                val items = model.data
                // The first item becomes the current choice, and the default only when none is
                // recorded yet. If data is empty, getOrPut supplies an empty set.
                items.firstOrNull()?.also {
                    // The current choice is reset to the first item even when one already exists.
                    selectedValues[key] = hashSetOf(it)
                    defaultSelections.getOrPut(key) { hashSetOf(it) }
                }
                val selectedSet = selectedValues.getOrPut(key) { HashSet(items.size) }
                concatAdapter.addAdapter(
                    InternCompanyFilterAdapter(
                        key,
                        model.desc,
                        items,
                        selectedSet
                    )
                )
            }
        }
    }

    fun initAdapter(list: List<InternFilterV2Model>) {
        // Clearing selectedValues as well drops keys that no longer appear in the new list.
        concatAdapter.adapters.forEach { concatAdapter.removeAdapter(it) }
        selectedValues.clear()
        var nowSchoolRecruit = false
        list.forEach { model ->
            val selectedSet = HashSet<String>(model.data.size)
            val key = model.key
            val defaultItems = defaultSelections[key]
            val items = model.data

            if (defaultItems != null) {
                // Copying keeps later edits to selectedSet from changing the stored default.
                selectedSet.addAll(ArrayList(defaultItems))
            } else {
                // With no recorded default, the first item is preselected. Empty data leaves
                // nothing selected.
                items.firstOrNull()?.also { selectedSet.add(it) }
            }
            selectedValues[key] = selectedSet
            InternCompanyFilterAdapter(
                key,
                model.desc,
                items,
                selectedSet
            ).also { adapter ->
                if (key == "intention") {
                    adapter.onItemSelected = ::checkIntentionAdapterChange
                    // Only models that come after intention in the list see this flag, because
                    // sections listed earlier are already added.
                    nowSchoolRecruit = selectedSet.size == 1 && selectedSet.contains("校招")

                    concatAdapter.addAdapter(adapter)
                } else {
                    if (nowSchoolRecruit && key != "degree") {
                        // Skips adding this section while the intention choice is exactly "校招",
                        // although its selection stays in selectedValues.
                        return@also
                    }
                    concatAdapter.addAdapter(adapter)
                }
            }
        }
    }

    private fun configRecyclerView(listView: RecyclerView, adapter: ConcatAdapter) {
        listView.apply {
            setHasFixedSize(true)
            addItemDecoration(FilterItemDecoration())
            this.adapter = adapter
            val gridLayoutManager = GridLayoutManager(context, 3)
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Title rows span all three columns and every other item takes one column.
                    return if (adapter.getItemViewType(position) == 10) 3 else 1
                }
            }
            layoutManager = gridLayoutManager
        }
    }

    class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views without grid layout params get no offsets.
            val lp = view.layoutParams as? GridLayoutManager.LayoutParams ?: return
            // Title rows (view type 10) get title spacing; every other view is spaced by its column.
            if (parent.getChildViewHolder(view).itemViewType == 10) {
                outRect.left = 15.dpToPx(parent)
                outRect.right = 15.dpToPx(parent)
                outRect.bottom = 10.dpToPx(parent)
                outRect.top = 10.dpToPx(parent)
            } else {
                when (lp.spanIndex) {
                    0 -> {
                        outRect.left = 15.dpToPx(parent)
                        outRect.right = 6.dpToPx(parent)
                    }

                    1 -> {
                        outRect.left = 6.dpToPx(parent)
                        outRect.right = 6.dpToPx(parent)
                    }

                    else -> {
                        outRect.left = 6.dpToPx(parent)
                        outRect.right = 15.dpToPx(parent)
                    }
                }
                outRect.bottom = 12.dpToPx(parent)
            }
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
