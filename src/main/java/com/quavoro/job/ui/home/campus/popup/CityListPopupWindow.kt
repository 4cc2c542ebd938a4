/*
 * A drop-down panel for picking campus-recruitment cities, built on XPopup's PartShadowPopupView.
 * onCreate sets the panel's bottom margin and wires up the grid and three click targets. It then
 * fills the adapter from cities already held in the view model. If none are loaded yet, it
 * observes cityLiveData and asks for the list. populateItems flattens categories and cities into
 * the adapter and snapshots each city's selection into itemCopies. onShow copies that snapshot
 * back onto the live items each time the panel opens, so the rows show the selection recorded by
 * the last populateItems.
 */
package com.quavoro.job.ui.home.campus.popup

import android.annotation.SuppressLint
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quavoro.job.databinding.JobWindowCampusCityListBinding
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CityItem
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyActionHandler
import com.quavoro.job.ui.home.campus.morecompany.MoreCompanyViewModel

@SuppressLint("ViewConstructor")
class CityListPopupWindow(
    private val activity: ComponentActivity,
    val viewModel: MoreCompanyViewModel,
    val actionHandler: MoreCompanyActionHandler,
) : PartShadowPopupView(activity), OnCityListInteractionListener {
    /**
     * The adapter keeps a reference back to this popup.
     */
    val adapter: CityListAdapter = CityListAdapter(this)
    /**
     * This is not attached to a parent here; addInnerContent adds binding.root to attachPopupContainer.
     */
    val binding: JobWindowCampusCityListBinding = JobWindowCampusCityListBinding.inflate(LayoutInflater.from(context), attachPopupContainer, false)

    // Category titles span the whole row, cities take one of three columns
    val layoutManager: GridLayoutManager = GridLayoutManager(context, 3).apply {
        // The size lookup reads adapter.items, so it must always describe the list the adapter is
        // showing. With three columns, a header fills a whole row and each city takes one cell.
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.items[position] is String) 3 else 1
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private fun getScreenHeight(): Int {
        // Gives the screen height in pixels. On R and later it is the current window bounds;
        // before that it is the default display's real size.
        val rect: Rect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this@CityListPopupWindow.activity.windowManager.currentWindowMetrics.bounds
        } else {
            val point = Point()
            this@CityListPopupWindow.activity.windowManager.defaultDisplay.getRealSize(point)
            Rect(0, 0, point.x, point.y)
        }
        return rect.height()
    }

    override fun onShow() {
        OooOoo0 = false
        // An empty list means no cities have been populated yet, so there is nothing to restore.
        if (adapter.items.isNotEmpty()) {
            CityListAdapter.syncSelection(adapter.items, adapter.itemCopies)
            adapter.notifyDataSetChanged()
        }
    }

    override fun onCreate() {
        binding.root.run {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // The bottom margin is a fixed fraction of the screen height. For a 2000 px screen
                // that is 164 px after truncation.
                setMargins(0, 0, 0, (getScreenHeight() * 0.08245877f).toInt())
            }
        }
        val cityList = binding.cityList
        cityList.run {
            setHasFixedSize(true)
            adapter = this@CityListPopupWindow.adapter
            layoutManager = this@CityListPopupWindow.layoutManager
        }

        // The root, the title and the confirm button each get a CityListClickListener with a
        // distinct code: 0, 1 and 2.
        binding.root.setOnClickListener(CityListClickListener(this, 0))
        binding.titleText.setOnClickListener(CityListClickListener(this, 1))
        binding.confirmButton.setOnClickListener(CityListClickListener(this, 2))


        val cities = viewModel.cityLiveData.value

        // With no cached cities, the observer is registered before getCityList is called, so the
        // result it produces reaches populateItems. The observer is tied to the activity's
        // lifecycle, so later non-null updates repopulate the list as well.
        if (cities.isNullOrEmpty()) {
            viewModel.cityLiveData.observe(this@CityListPopupWindow.activity, Observer { list ->
                if (list != null) {
                    this@CityListPopupWindow.populateItems(list)
                }
            })

            viewModel.getCityList()
        } else {
            populateItems(cities)
        }
    }

    override fun addInnerContent() {
        attachPopupContainer.addView(binding.root)
    }

    fun populateItems(cities: List<CampusRecruitmentCity>) {
        // The layout is each category's header followed by its cities. Each city's flag is set
        // from whether viewModel.filterGroups contains its name. A city that items.contains
        // already holds, as judged by CityItem's equals, is not added again. For example,
        // categories A[x, y] and B[y, z] give "A", x, y, "B", z.
        val items = ArrayList<Any>()
        for (item in cities) {
            items.add(item.category)
            for (cityItem in item.cityItem) {
                cityItem.isSelected = viewModel.filterGroups.contains(cityItem.city)
                if (!items.contains(cityItem)) {
                    items.add(cityItem)
                }
            }
        }
        adapter.run {
            // A fresh list is copied into the adapter. The headers and CityItem objects themselves
            // are shared with the list built above.
            this.items = ArrayList(items)
            notifyDataSetChanged()
            // The snapshot builds a new CityItem for each city, so later taps on items do not
            // change it. Headers are stored as they are.
            this.itemCopies.clear()
            for (item in this.items) {
                if (item is CityItem) {
                    this.itemCopies.add(CityItem(item.city, item.isSelected))
                } else {
                    this.itemCopies.add(item)
                }
            }
        }
    }
}
