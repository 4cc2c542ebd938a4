/*
 * Turns a single callback type into many behaviours: each handler is built with a fixed kind, and
 * when invoked it casts its one argument to the type that kind expects. It then drives
 * ChooseCityActivity's adapters, state layout, side bar, permission launcher or finish. Kinds 7
 * and 9 fill the city list adapter, kind 4 and the last branch keep its selected cities in step
 * with the selected adapter, and kind 8 links the side bar to the list. An argument of the wrong
 * type for a kind fails at the cast with a ClassCastException.
 */
package com.quavoro.resume.ui.choosecity

import android.Manifest
import android.os.Build
import android.view.View
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast

class ChooseCityActionHandler(
    private val activity: ChooseCityActivity,
    private val kind: Int
): (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        // The kind is fixed at construction, so an instance always handles the same event; any
        // kind outside 0 to 9 reaches the last branch and must receive a RequestState.
        when (kind) {
            0 -> {
                p1 as View
                activity.cityListAdapter.markLocationFailed()
            }
            1 -> {
                p1 as View
                // On API 31 and above the coarse location permission is requested; below that, the
                // fine one.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    activity.permissionLauncher.launch(
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                } else {
                    activity.permissionLauncher.launch(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                }
            }
            2 -> {
                p1 as View
                activity.finish()
            }
            3 -> {
                p1 as View
                activity.returnResult()
            }
            4 -> {
                p1 as String
                activity.selectedAdapter.removeCity(p1)
                activity.cityListAdapter.deselectCity(p1)
                activity.updateSelectedStatus()
            }
            5 -> {
                p1 as Boolean
                if (p1) activity.viewBinding.stateLayout.showLoadingState()
            }
            6 -> {
                p1 as String
                // The retry action runs a value provider of kind 5, which falls to that provider's
                // last branch and calls viewModel.loadData.
                activity.viewBinding.stateLayout.showErrorState(p1, null) {
                    ChooseCityValueProvider(activity, 5)()
                }
            }
            7 -> {
                p1 as List<ChooseCityVM.LocationType>?

                if (p1.isNullOrEmpty()) {
                    // Null or empty data shows the error state and ends invoke here, so the
                    // content is never shown.
                    return activity.viewBinding.stateLayout.showErrorState("暂无数据")
                }

                activity.viewBinding.stateLayout.showContent()

                val historyCities = activity.pageLazy.value
                // City entries whose names appear in pageLazy's list are left out; with that list
                // [A] and data [Group, A, B], only [Group, B] is added.
                val history = if (historyCities.isNullOrEmpty()) p1 else p1.filter { data ->
                    !(data is ChooseCityVM.LocationType.City && historyCities.contains(data.name))
                }

                activity.cityListAdapter.run {
                    val selectedList = activity.selectedAdapter.items
                    // Entries are appended after whatever the adapter already holds, including any
                    // group that kind 9 put at the front.
                    items.addAll(history)
                    // selectedCities is rebuilt only from entries whose names the selected adapter
                    // already holds, so the list marks just the cities already picked.
                    selectedCities.clear()
                    history.forEach {
                        if (it is ChooseCityVM.LocationType.City && selectedList.contains(it.name)) {
                            selectedCities.add(it)
                        }
                    }
                    notifyDataSetChanged()
                }
            }
            8 -> {
                p1 as List<String>?
                if (p1.isNullOrEmpty()) return

                // With chooseType 1 the side bar gets one extra leading entry; the list is copied
                // first, so the caller's list is not changed.
                val index = if (activity.chooseType == 1) {
                    p1.toMutableList().also {
                        it.add(0, "定")
                    }
                } else {
                    p1
                }
                activity.viewBinding.sideBar.setIndex(index)
                activity.viewBinding.sideBar.setOnIndexChangedListener(
                    ChooseCityIndexChangedListener(activity)
                )
                activity.viewBinding.cityList.addOnScrollListener(ChooseCityScrollListener(activity))
            }
            9 -> {
                p1 as List<ChooseCityVM.LocationType>?
                if (p1.isNullOrEmpty()) return
                activity.cityListAdapter.run {
                    items.addAll(
                        0,
                        listOf(ChooseCityVM.LocationType.Group("最近访问")) + p1
                    )
                    notifyDataSetChanged()
                }
            }
            else -> {
                p1 as RequestState<*>
                // On success the data is a city name: the Positioning entry is swapped for a new
                // one with that name and true, and the old entry leaves selectedCities.
                if (p1 is RequestState.Success<*>) {
                    val data = p1.data as String
                    val selected = activity.selectedAdapter.items.contains(data)
                    activity.cityListAdapter.run {
                        val locationIndex = items.indexOfFirst { it is ChooseCityVM.LocationType.Positioning }
                        if (locationIndex > -1) {
                            val city = items.firstOrNull { it is ChooseCityVM.LocationType.City && it.name == data } as? ChooseCityVM.LocationType.City
                            selectedCities.remove(items[locationIndex] as ChooseCityVM.LocationType.Positioning)
                            val newLocation = ChooseCityVM.LocationType.Positioning(data, true)
                            // The matching city is added to selectedCities only when the selected
                            // adapter already holds that name.
                            if (selected && city != null) {
                                selectedCities.add(city)
                            }
                            items[locationIndex] = newLocation
                            notifyItemChanged(locationIndex)

                            // The matching city row is refreshed as well, so its selection mark
                            // redraws.
                            city?.apply {
                                val cityIndex = items.indexOf(this)
                                if (cityIndex != -1) {
                                    notifyItemChanged(cityIndex)
                                }
                            }
                        }
                    }
                }

                // On failure a toast is shown, the location row is marked failed as in kind 0, and
                // an event is logged through DAHelper.addEvent.
                if (p1 is RequestState.Error) {
                    activity.showToast("定位失败,请手动选择")
                    activity.cityListAdapter.markLocationFailed()

                    DAHelper.addEvent(
                        "csxzy", "Cityselection", "sxs_1000110"
                    )
                }
            }
        }
    }
}
