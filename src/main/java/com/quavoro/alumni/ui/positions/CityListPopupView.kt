/*
 * Shows a partial-shadow popup that lists cities grouped by category in a three-column grid and
 * lets the user pick several of them. On the first show it collects the city table as a Flow and
 * builds one CityAdapter per category inside a ConcatAdapter. Each adapter shares its category's
 * HashSet from map, so the adapters and the selection limits read one live state. mPositionRecord
 * holds the saved selection, and onShow copies it back into map on every reopen. The collecting
 * job is cancelled on dismiss, and both buttons hand off to CityListClickListener.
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
import com.quavoro.alumni.databinding.AlPopupCityListBinding
import com.quavoro.alumni.ui.positions.adapter.CityAdapter
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@SuppressLint("ViewConstructor")
class CityListPopupView(
    context: Context,
    private val screenHeight: Int,
    internal val callback: FilterMapHandler
) : PartShadowPopupView(context) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Holds the coroutine that collects the city flow; onDismiss cancels and clears it so a
     * dismissed popup stops observing the database.
     */
    private var job: Job? = null
    internal val concatAdapter = ConcatAdapter(
        ConcatAdapter.Config.Builder()
            .setIsolateViewTypes(false)
            .build()
    )
    /**
     * Live selection for each category; the sets stored here are the same instances handed to each
     * CityAdapter.
     */
    internal val map = HashMap<String, HashSet<String>>()
    /**
     * Saved selection, copied back into map by onShow.
     */
    internal val mPositionRecord = HashMap<String, HashSet<String>>()
    internal var city: String = ""
    internal var category: String = ""
    private val binding = AlPopupCityListBinding.inflate(LayoutInflater.from(context))
    override fun onDismiss() {
        job?.cancel()
        job = null
    }

    override fun beforeShow() {
        // Adapters are built only once, so a later show skips reloading and relies on onShow to
        // reset the selection.
        if (concatAdapter.adapters.isNotEmpty()) return
        job = CoroutineScope(Dispatchers.Main).launch {
            AppDatabase.getInstance().cityDao().observeAll().flowOn(Dispatchers.IO)
                .collectLatest {
                    if (it.isEmpty()) return@collectLatest
                    val createdAdapters = concatAdapter.adapters
                    // A default is picked only when nothing has been built or selected yet: the
                    // first city of the first category. It is also saved to mPositionRecord so
                    // that onShow restores it instead of clearing it.
                    if (createdAdapters.isEmpty() && map.isEmpty()) {
                        val defaultCity = it.firstOrNull()
                        if (defaultCity != null) {
                            val firstCity = defaultCity.detail.firstOrNull()
                            if (firstCity != null) {
                                city = firstCity
                                category = defaultCity.category
                                map[category] = hashSetOf(city)
                                mPositionRecord.clear()
                                mPositionRecord[category] = hashSetOf(city)
                            }
                        }
                    }
                    // createdAdapters is read at the start of each emission, so later emissions
                    // after the adapters exist add no duplicates.
                    if (createdAdapters.isEmpty()) {
                        it.forEach { position ->
                            val list = map.getOrPut(position.category) { HashSet(5) }
                            val adapter = CityAdapter(city, position, list)
                            adapter.listener = CityListSelectionCallback(this@CityListPopupView)
                            // The result tells whether a toggle is allowed. Selecting the default
                            // city in its category is always accepted. Otherwise selecting is
                            // refused once five cities are chosen across all categories, and
                            // deselecting is refused when only one remains. For example, with
                            // three cities chosen in one category and two in another, a sixth pick
                            // returns false and shows a toast.
                            adapter.onItemSelected = { selected, category, cityName ->
                                if (selected) {
                                    if (cityName == city && category == this@CityListPopupView.category)
                                        true
                                    else if (map.values.flatten().size >= 5) {
                                        context?.showToast("最多只能选择5个")
                                        false
                                    } else true
                                } else if (map.values.flatten().size <= 1) {
                                    context?.showToast("最少选择1个")
                                    false
                                } else true
                            }
                            concatAdapter.addAdapter(adapter)
                        }
                    }
                }
        }
    }

    override fun onShow() {
        OooOoo0 = false
        // Each category's set is cleared and refilled in place from the saved record, or left
        // empty if none exists. The set objects stay the same, so the adapters holding them see
        // the restored state.
        map.forEach { m ->
            val k = m.key
            val rule = m.value
            val valArr = mPositionRecord[k] ?: run {
                rule.clear()
                return@forEach
            }
            rule.clear()
            rule.addAll(valArr)
        }
        concatAdapter.notifyDataSetChanged()
    }

    override fun onCreate() {
        (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Bottom margin is a fixed fraction of the screen height; for example, 2000 px gives
            // 299 px.
            val bottomSpace = (screenHeight * 0.14992504f).toInt()
            setMargins(0, 0, 0, bottomSpace)
            binding.root.layoutParams = this
        }
        binding.recyclerView.run {
            addItemDecoration(FilterItemDecoration())
            adapter = concatAdapter
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 1 fill the whole row of three columns; every other item
                    // takes a single cell.
                    override fun getSpanSize(position: Int): Int =
                        when (concatAdapter.getItemViewType(position)) {
                            1 -> spanCount
                            else -> 1
                        }
                }
            }
        }
        // Both buttons share one listener class, told apart by the codes 0 and 1.
        binding.shapeTextView.setOnClickListener(CityListClickListener(this, 0))
        binding.primaryButton.setOnClickListener(CityListClickListener(this, 1))
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    class FilterItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            view.layoutParams.run {
                if (this is GridLayoutManager.LayoutParams) {
                    val left = 6.dpToPx(parent)
                    val right = 6.dpToPx(parent)
                    // Column 0 gets a 15dp outer left inset, column 1 gets 6dp on both sides, and
                    // any other column gets 15dp on the right. Full-span items report span index
                    // 0, so they take the left column's insets.
                    when (spanIndex) {
                        0 -> {
                            outRect.left = 15.dpToPx(parent)
                            outRect.right = left
                        }

                        1 -> {
                            outRect.left = left
                            outRect.right = right
                        }

                        else -> {
                            outRect.left = left
                            outRect.right = 15.dpToPx(parent)
                        }
                    }
                    // Every grid item gets 12dp of space below it.
                    outRect.bottom = 12.dpToPx(parent)
                }
            }
        }
    }
}
