/*
 * Shows the city filter as a partial-shadow popup with a three-column grid, filled from
 * viewModel.cities, and commits the choices to viewModel.savedCities. The adapter's CityItem
 * entries are the same objects held in viewModel.cities, so taps and the reset button change the
 * view model's items and the grid together. Confirm saves the visible state into the adapter's
 * snapshot, writes the chosen names back into viewModel.cities and savedCities, and reports them.
 * OooOooO restores the snapshot, which drops unconfirmed taps. Cities are loaded on create if the
 * view model has none yet.
 */
package com.quavoro.job.ui.campus.popup

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowCampusCityListBinding
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.campus.AbsFilterViewModel

internal class CityListPopupWindow(
    private val activity: ComponentActivity,
    private val viewModel: AbsFilterViewModel,
    private val selectedChangeCallback: (List<String>) -> Unit,
    private val onResetClick: (() -> Unit)? = null
) :
    PartShadowPopupView(activity), OnCityListInteractionListener {

    private val adapter = CityListAdapter(this)
    /**
     * Titles span all three columns so each category starts a new row, while each city takes one
     * column.
     */
    private val layoutManager = GridLayoutManager(context, 3).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (adapter.getItems()[position]) {
                    is String -> 3
                    else -> 1
                }
            }
        }
    }
    /**
     * Inflated against attachPopupContainer without attaching, so the root gets that container's
     * layout params, which onCreate casts to MarginLayoutParams; addInnerContent attaches it
     * later.
     */
    private val binding = JobWindowCampusCityListBinding.inflate(
        LayoutInflater.from(context),
        this.attachPopupContainer,
        false
    )

    @Suppress("DEPRECATION")
    private fun getScreenHeight(): Int {
        // API 30 and up reads the window's current bounds; older versions use the display's real
        // size.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.windowManager.currentWindowMetrics.bounds
        } else {
            val rect = Point()
            activity.windowManager.defaultDisplay.getRealSize(rect)
            Rect(0, 0, rect.x, rect.y)
        }.height()
    }

    /**
     * Each category name is followed by its cities. A city is pre-selected when its name is in
     * savedCities, and contains skips a city equal to one already added, so that city has its flag
     * set but is shown only once.
     */
    private fun submitCities(cities: List<CampusRecruitmentCity>) {
        val list = mutableListOf<Any>()
        cities.forEach {
            list.add(it.category)
            it.cityItem.forEach { cityItem ->
                cityItem.isSelected = viewModel.savedCities.contains(cityItem.city)
                if (!list.contains(cityItem)) {
                    list.add(cityItem)
                }
            }
        }
        adapter.submitList(list)
    }

    override fun OooOooO() {
        super.OooOooO()
        // Before any cities are submitted there is nothing to restore; otherwise the visible
        // selection is rolled back to the last saved snapshot.
        if (adapter.getItems().isNotEmpty()) {
            adapter.restoreSelection()
        }
    }

    override fun onCreate() {
        super.onCreate()
        with(binding.root) {
            val params = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                // The bottom margin is a fraction of the screen height: for example, a 2000 px
                // screen gives 164.9, which truncates to 164 px.
                setMargins(0, 0, 0, (getScreenHeight() * 0.08245877f).toInt())
            }
            layoutParams = params
        }
        with(binding.recyclerView) {
            setHasFixedSize(true)
            adapter = this@CityListPopupWindow.adapter
            layoutManager = this@CityListPopupWindow.layoutManager
        }
        binding.root.setOnClickListener {
            dismiss()
        }
        binding.btnReset.setOnClickListener {
            // Leaves only "全国" selected across all categories and adds it to savedCities. The
            // snapshot is not touched, so a later restoreSelection brings back the earlier choice.
            viewModel.cities.value?.forEach {
                it.cityItem.forEach { cityItem ->
                    cityItem.isSelected = cityItem.city == "全国"
                }
            }
            viewModel.savedCities.add("全国")
            adapter.notifyDataSetChanged()
            onResetClick?.invoke()
        }
        binding.btnConfirm.setOnClickListener {
            viewModel.savedCities.clear()
            val selectedList = mutableListOf<String>()
            // 拿城市快照来复制
            adapter.saveSelection()
            adapter.getSnapshotItems().filterIsInstance(CityItem::class.java).forEach {
                if (it.isSelected && !selectedList.contains(it.city)) {
                    selectedList.add(it.city)
                }
            }
            // The flag is set by name match on every CityItem in the view model, including cities
            // that submitCities skipped as duplicates.
            viewModel.cities.value?.forEach {
                it.cityItem.forEach { cityItem ->
                    // 同步城市选中状态
                    cityItem.isSelected = selectedList.contains(cityItem.city)
                }
            }
            selectedList.forEach {
                if (!viewModel.savedCities.contains(it)) {
                    viewModel.savedCities.add(it)
                }
            }
            // savedCities now holds exactly the names passed to the callback.
            selectedChangeCallback.invoke(selectedList)
            dismiss()
        }
        viewModel.cities.value.let {
            if (it.isNullOrEmpty()) {
                // Observation is tied to the activity's lifecycle, and each non-null emission
                // resubmits the list, which rebuilds the snapshot from savedCities.
                viewModel.cities.observe(activity) { list ->
                    if (list != null) {
                        submitCities(list)
                    }
                }
                viewModel.loadIndustries()
            } else {
                submitCities(it)
            }
        }
    }

    override fun addInnerContent() {
        this@CityListPopupWindow.attachPopupContainer.addView(binding.root)
    }

    override fun onCitySelected(item: CityItem) {

    }

}
