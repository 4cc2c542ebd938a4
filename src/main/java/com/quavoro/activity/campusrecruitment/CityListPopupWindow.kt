/*
 * Shows campus recruitment cities in a partial-shadow popup as a three-column grid. Category
 * strings span a full row and city items take one cell each. Selection is kept in two places: each
 * CityItem's isSelected flag and the names in viewModel.selectedCities. onCreate wires the buttons
 * and fills the list, either from already loaded LiveData data or by observing it and calling
 * loadCities. Confirm rebuilds both selection stores from the adapter and passes the chosen names
 * to selectedChangeCallback.
 */
package com.quavoro.activity.campusrecruitment

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.activity.campusrecruitment.adapter.CityListAdapter
import com.quavoro.activity.campusrecruitment.company.resultbean.CampusRecruitmentCity
import com.quavoro.activity.campusrecruitment.company.resultbean.CityItem
import com.quavoro.activity.databinding.WindowCampusRecruitmentCityListBinding
import com.quavoro.baselibrary.utils.reportThrowable
import com.quavoro.baselibrary.view.ResultCallbacks
import com.quavoro.httplibrary.status.ResourceStatus
import com.quavoro.ktutils.appContext
import com.quavoro.ktutils.core.ToastUtils
import viewmodel.CampusRecruitmentViewModel

class CityListPopupWindow(
    private val activity: ComponentActivity,
    private val viewModel: CampusRecruitmentViewModel,
    private val selectedChangeCallback: (List<String>) -> Unit,
    private val onResetClick: (() -> Unit)? = null
) : PartShadowPopupView(
    activity
), CityItemListener {

    private val cityListAdapter = CityListAdapter(this)
    private val gridLayoutManager = GridLayoutManager(context, GRID_SPAN_COUNT).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // String entries are category headers and take all three columns; anything else
                // takes one. For example, a header followed by four cities lays out as a header
                // row, a row of three and a row of one.
                return when (cityListAdapter.currentList[position]) {
                    is String -> GRID_SPAN_COUNT
                    else -> ONE_SPAN
                }
            }
        }
    }
    /**
     * Passing attachPopupContainer as the parent without attaching gives the root layout params
     * from that container, which onCreate casts to MarginLayoutParams; addInnerContent attaches
     * the root later.
     */
    private val viewBinding =
        WindowCampusRecruitmentCityListBinding.inflate(LayoutInflater.from(context), attachPopupContainer, false)

    override fun onItemSelected(item: CityItem) {
    }

    /**
     * Flattens each category into its header string followed by its items. Each item's flag is set
     * from viewModel.selectedCities before the list is submitted. An item already equal to one in
     * the flat list is skipped, but header strings are always added.
     */
    private fun submitCities(cities: List<CampusRecruitmentCity>) {
        val temp = mutableListOf<Any>()
        cities.forEach { city ->
            temp.add(city.category)
            city.cityItem.forEach { item ->
                item.isSelected = viewModel.selectedCities.contains(item.city)
                if(!temp.contains(item)){
                    temp.add(item)
                }
            }
        }
        cityListAdapter.submitList(temp)
    }

    private fun getScreenHeight(): Int {
        // On API 30 and above this uses the current window bounds; below that it uses the
        // display's real size. Only the height is returned.
        val screenHeight =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.bounds
            } else {
                val size = Point()
                @Suppress("DEPRECATION")
                activity.windowManager.defaultDisplay.getRealSize(size)
                Rect(0, 0, size.x, size.y)
            }.height()
        return screenHeight
    }


    override fun onCreate() {
        super.onCreate()
        viewBinding.root.layoutParams =
            (viewBinding.root.layoutParams as MarginLayoutParams).apply {
                // The bottom margin is about 8.25% of the screen height, so a 2400 px screen gives
                // 197 px after truncation.
                setMargins(0, 0, 0, (getScreenHeight() * 0.08245877F).toInt())
            }

        viewBinding.recyclerView.apply {
            setHasFixedSize(true)
            adapter = cityListAdapter
            layoutManager = gridLayoutManager
        }
        viewBinding.root.setOnClickListener {
            dismiss()
        }
        viewBinding.btReset.setOnClickListener {
            // Changes the shared CityItem objects in place so only entries named 全国 are flagged,
            // and adds that name to viewModel.selectedCities. notifyDataSetChanged is needed
            // because the list instance itself is unchanged.
            viewModel.cityListLiveData.value?.data?.forEach { city ->
                city.cityItem.forEach { item ->
                    item.isSelected = item.city == "全国"
                }
            }
            
            viewModel.selectedCities.add("全国")
            
            cityListAdapter.notifyDataSetChanged()
            
            onResetClick?.invoke()
        }
        viewBinding.btConfirm.setOnClickListener {
            viewModel.selectedCities.clear()
            val newSelectCities = mutableListOf<String>()
            // syncSelections runs before the scan, so the scan reads whatever flags it leaves on
            // the adapter items.
            cityListAdapter.syncSelections()
            cityListAdapter.items.forEach {
                if (it is CityItem && it.isSelected) {
                    // Deduplicates by city name, so a city listed under two categories is reported
                    // once.
                    if (!newSelectCities.contains(it.city)) {
                        newSelectCities.add(it.city)
                    }
                }
            }
            // Flags are matched by name, so a selected city is marked in every category where it
            // appears.
            viewModel.cityListLiveData.value?.data?.forEach { city ->
                city.cityItem.forEach { item ->
                    item.isSelected = newSelectCities.contains(item.city)
                }
            }
            newSelectCities.forEach {
                if (!viewModel.selectedCities.contains(it)) {
                    viewModel.selectedCities.add(it)
                }
            }
            selectedChangeCallback(newSelectCities)
            dismiss()
        }
        
        // If cities are already loaded, they are shown at once and no observer or request is made.
        val currentData = viewModel.cityListLiveData.value?.data
        if (viewModel.cityListLiveData.value?.status == ResourceStatus.SUCCESS && currentData?.isNotEmpty() == true) {
            submitCities(currentData)
        } else {
            // No loaded cities yet: observe the list and request it
            viewModel.cityListLiveData.observe(activity) { resource ->
                if (resource != null) {
                    try {
                        // Only loading is assigned here. Data therefore reaches submitCities on
                        // START with data, and on SUCCESS only when the data is non-null.
                        val callbacks = ResultCallbacks<List<CampusRecruitmentCity>>()
                        callbacks.loading = { list, _ ->
                            if (list != null) {
                                submitCities(list)
                            }
                        }
                        when (resource.status) {
                            ResourceStatus.START -> {
                                callbacks.start?.invoke()
                                val data = resource.data
                                if (data != null) {
                                    callbacks.loading?.invoke(data, true)
                                }
                            }
                            ResourceStatus.SUCCESS -> {
                                callbacks.complete?.invoke(resource.data)
                                callbacks.loading?.invoke(resource.data, false)
                                val data = resource.data
                                if (data != null) {
                                    callbacks.success?.invoke(data)
                                }
                            }
                            ResourceStatus.ERROR -> {
                                callbacks.complete?.invoke(resource.data)
                                val error = resource.error
                                if (error != null) {
                                    callbacks.error?.invoke(resource.status, error)
                                }
                            }
                            else -> {
                            }
                        }
                    } catch (e: Throwable) {
                        // Any error thrown while handling an update is shown as a toast and
                        // reported, so it does not escape the observer.
                        ToastUtils.show(appContext(), e.message)
                        reportThrowable(e)
                    }
                }
            }
            // The request is made after the observer is registered, so the observer receives the
            // result.
            viewModel.loadCities()
        }
    }

    override fun onShow() {
        super.onShow()
        // If nothing has been submitted by the time the popup shows, the adapter's empty state is
        // displayed.
        if (cityListAdapter.currentList.isEmpty()) {
            cityListAdapter.showEmptyState()
        }
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(viewBinding.root)
    }

    fun refresh() {
        // The list only updates from this call if onCreate registered the observer, which happens
        // only on its loading branch.
        viewModel.loadCities()
    }

    companion object {
        private const val GRID_SPAN_COUNT = 3
        private const val ONE_SPAN = 1
    }


}
