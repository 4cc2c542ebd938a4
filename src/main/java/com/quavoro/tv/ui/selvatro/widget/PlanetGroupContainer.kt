package com.quavoro.tv.ui.selvatro.widget

import android.view.LayoutInflater
import com.quavoro.tv.databinding.TvViewPlanetCompanyBinding
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.SyncLiveInfo
import kotlin.math.PI

/**
 * Converts degrees to radians, e.g. 180f gives π and 90f gives π / 2.
 */
fun degreesToRadians(deg: Float) = deg / 180f * PI.toFloat()

/**
 * The fair hall's ring of company "planets": one planet per company of its [PlanetDataAdapter],
 * the centred one being the company the hall's pager shows.
 */
class PlanetGroupContainer @JvmOverloads constructor(
    context: android.content.Context,
    attrs: android.util.AttributeSet? = null,
) : android.widget.FrameLayout(context, attrs) {

    enum class ShowState { Hide2Half, PlaceHolder }

    var dataAdapter: PlanetDataAdapter? = null
    var showState: ShowState = ShowState.Hide2Half

    fun setDataAdapter(adapter: PlanetDataAdapter, state: ShowState) {
        dataAdapter = adapter
        adapter.container = this
        showState = state
        refresh()
    }

    /** Lays the planets out again from the adapter's companies. */
    fun refresh() {
        removeAllViews()
        val adapter = dataAdapter ?: return
        adapter.items.forEachIndexed { index, company ->
            val binding = TvViewPlanetCompanyBinding.inflate(LayoutInflater.from(context), this, false)
            adapter.diffBinding(company, binding)
            binding.root.contentDescription = company.lawName
            // a tap on a planet goes to the adapter's select listener
            binding.root.setOnClickListener { adapter.listener?.invoke(index, company) }
            addView(binding.root)
        }
        placePlanets()
    }

    /** Centres the planet at [index] and tells the adapter's item listener (the hall pages to it). */
    fun setCenterIndex(index: Int) {
        val adapter = dataAdapter ?: return
        if (index !in adapter.items.indices) return
        adapter.currentIndex = index
        placePlanets()
        adapter.itemClickListener?.invoke(index)
    }

    // the planets are spread by the container's width, known once it is laid out
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        placePlanets()
    }

    private fun placePlanets() {
        val current = dataAdapter?.currentIndex ?: return
        for (i in 0 until childCount) {
            getChildAt(i).translationX = (i - current) * width / 3f
        }
    }

    class PlanetDataAdapter(val diffBinding: (HallMeetingDetail.Company, TvViewPlanetCompanyBinding) -> Unit) {
        /** A hall company shown as a planet. */
        interface ItemIdentify

        var container: PlanetGroupContainer? = null
        val items = ArrayList<HallMeetingDetail.Company>()

        /** -1 until the companies are set. */
        var selectedIndex = -1
        var currentIndex = 0
        var listener: ((Int, HallMeetingDetail.Company) -> Unit)? = null
        var itemClickListener: ((Any?) -> Unit)? = null

        fun setSelectListener(listener: (Int, HallMeetingDetail.Company) -> Unit) {
            this.listener = listener
        }

        fun setCompanies(companyList: List<HallMeetingDetail.Company>) {
            items.clear()
            items.addAll(companyList)
            selectedIndex = currentIndex.coerceAtMost(companyList.size - 1).coerceAtLeast(0)
            currentIndex = selectedIndex
        }

        /** Applies one company's live state through [updateLiveStatus] and redraws the planets. */
        fun updateLiveState(
            info: SyncLiveInfo,
            updateLiveStatus: (List<HallMeetingDetail.Company>, SyncLiveInfo) -> List<HallMeetingDetail.Company>,
        ) {
            val updated = updateLiveStatus(items, info)
            items.clear()
            items.addAll(updated)
            container?.refresh()
        }

        /** True when [index] is not the centred planet yet. */
        fun shouldCenter(index: Int) = index != currentIndex
    }
}
