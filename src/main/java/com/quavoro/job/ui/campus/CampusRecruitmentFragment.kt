package com.quavoro.job.ui.campus

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.common.vh.VideoAdVH
import com.quavoro.job.ui.search.adapter.vh.AdVH
import com.quavoro.job.ui.campus.adapter.OnlinePagerAdapter
import kotlinx.coroutines.flow.FlowCollector

class CampusRecruitmentFragment : Fragment() {
    private val viewModel: CampusViewModel by viewModels()
    private val onlinePagerAdapter by lazy { OnlinePagerAdapter() }

    private suspend fun onCitySelected(cityName: String) {
        val currentCityName = CityConfig.getCityName().ifEmpty { "全国" }
        // The banner ad reloads only when the configured city differs from the view model's, and
        // an empty configured city counts as "全国".
        if (viewModel.cityName != currentCityName) {
            viewModel.setCityName(CityConfig.getCityName().ifEmpty { "全国" })
            viewModel.loadBannerAd()
        }
        // An empty name leaves the filter bars, city code, areas and list unchanged.
        if (cityName.isNotEmpty()) {
            binding.filterBar.cityView.text = cityName
            filterBinding.cityView.text = cityName
            // Both filter bars mirror each other; the city view is activated for any city other
            // than "全国".
            filterBinding.cityView.isActivated = cityName != "全国"
            binding.filterBar.cityView.isActivated = filterBinding.cityView.isActivated
            viewModel.setCityCode(cityName)
            viewModel.setSelectedAreas(CityConfig.getSelectedAreas())
            // Refresh after the code and areas are set so the new page load uses them.
            campusAdapter.refresh()
        }
    }

    object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
        override fun invoke(states: CombinedLoadStates) = states.refresh
    }

    object AdClickTracker : (RecyclerView.ViewHolder) -> Unit {
        override fun invoke(holder: RecyclerView.ViewHolder) {
            // Only ad view holders are tracked; any other holder returns without reporting.
            val bean = when (holder) {
                is AdVH -> holder.adBean
                is VideoAdVH -> holder.adBean
                else -> return
            }
            DAHelper.trackEvent(
                page = "sxssy",
                module = "ads",
                action = "ads_1000054",
                element = bean?.adId,
                description = "校招职位信息流广告",
            )
        }
    }

    inner class LoadStateCollector : FlowCollector<CombinedLoadStates> {
        override suspend fun emit(value: CombinedLoadStates) {
            // Only the refresh state drives the swap between the list and the empty view; append
            // and prepend states are ignored.
            when (val refresh = value.refresh) {
                is LoadState.NotLoading -> {
                    binding.root.isRefreshing = false
                    daScrollerListener.attach(binding.recommends)
                    // Show the empty view instead of the list when nothing was loaded
                    if (campusAdapter.itemCount == 0) {
                        concatAdapter.addAdapter(emptyAdapter)
                        concatAdapter.removeAdapter(campusAdapter)
                    } else {
                        concatAdapter.addAdapter(campusAdapter)
                        concatAdapter.removeAdapter(emptyAdapter)
                    }
                }
                is LoadState.Loading -> {
                    binding.root.isRefreshing = true
                    // The empty view is removed while loading, so a reload does not show stale
                    // empty or error content.
                    concatAdapter.removeAdapter(emptyAdapter)
                    emptyAdapter.showLoading()
                }
                is LoadState.Error -> {
                    // Only a failed pull-to-refresh replaces the list with the error view
                    if (binding.root.isRefreshing) {
                        binding.root.isRefreshing = false
                        concatAdapter.removeAdapter(campusAdapter)
                        // The error message may be null.
                        emptyAdapter.showError(refresh.error.message)
                        concatAdapter.addAdapter(emptyAdapter)
                    }
                }
            }
        }
    }

    inner class FilterPopupCallback : SimpleCallback() {
        override fun OooO0o(popupView: BasePopupView) {
            filterBinding.interFilterView.isSelected = true
            binding.filterBar.interFilterView.isSelected = true
        }

        /**
         * On dismiss, both filter bars lose their selected state and the list accepts user
         * scrolling again.
         */
        override fun OooO(popupView: BasePopupView) {
            filterBinding.interFilterView.isSelected = false
            binding.filterBar.interFilterView.isSelected = false
            hideFilterView()
            binding.recommends.setBlockUserMove(false)
        }
    }

    inner class CityPopupCallback : SimpleCallback() {
        override fun OooO0o(popupView: BasePopupView) {
            binding.filterBar.cityView.isSelected = true
            filterBinding.cityView.isSelected = true
        }

        /**
         * On dismiss, both city views lose their selected state and the list accepts user
         * scrolling again.
         */
        override fun OooO(popupView: BasePopupView) {
            binding.filterBar.cityView.isSelected = false
            filterBinding.cityView.isSelected = false
            hideFilterView()
            binding.recommends.setBlockUserMove(false)
        }
    }

    inner class OnlineTabSelectListener : (View, Int) -> Unit {
        override fun invoke(view: View, position: Int) {
            headerBinding.onlinePager.currentItem = position
        }
    }

    private class SmoothScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Aligns the target item with the top of the list rather than scrolling only until it
         * becomes visible.
         */
        override fun getVerticalSnapPreference(): Int {
            return LinearSmoothScroller.SNAP_TO_START
        }
    }
}
