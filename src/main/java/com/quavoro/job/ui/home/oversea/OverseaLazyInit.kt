/*
 * Builds the oversea fragment's lazily created objects and runs its filter-bar clicks, picking the
 * work by initType and casting target to match. Types 0 to 3 create the filter-bar binding, the
 * header manager and two popups anchored below indicatorContainer; 4 and 5 show popups; 6 to 9
 * read fragment arguments or wrap the paging adapter; any other value treats target as
 * OverseaViewModel. A target of the wrong type for the chosen initType throws ClassCastException.
 */
package com.quavoro.job.ui.home.oversea

import androidx.recyclerview.widget.ConcatAdapter
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.quavoro.job.databinding.JobLayoutHeaderFilterBinding
import com.quavoro.job.ui.home.oversea.adapter.OverseaHeaderManager
import com.quavoro.job.ui.home.oversea.paging.OverseaPagingSource
import com.quavoro.job.ui.home.recommend.popup.AreaFilterPopupView
import com.quavoro.job.ui.home.recommend.popup.InternFilterPopupView

/** OverseaFragment 中懒加载项的创建与筛选栏点击处理，按 initType 分派 */
internal class OverseaLazyInit(private val target: Any, private val initType: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (initType) {
            0 -> {
                val fragment = target as OverseaFragment
                // The two-argument ViewBinding inflate uses topContainer as parent for layout
                // params but does not attach the view.
                return JobLayoutHeaderFilterBinding.inflate(fragment.layoutInflater, fragment.binding.recyclerView.topContainer)
            }
            1 -> {
                val fragment = target as OverseaFragment
                return OverseaHeaderManager(
                    fragment.requireContext(),
                    fragment.layoutInflater,
                    fragment.binding.recyclerView.topContainer,
                    OverseaCallback(fragment, 0)
                )
            }
            2 -> {
                val fragment = target as OverseaFragment
                val builder = XPopup.Builder(fragment.hostActivity)
                val info = builder.popupInfo
                info.atView = fragment.filterBinding.indicatorContainer
                info.popupPosition = PopupPosition.Bottom
                builder.isLightStatusBar(true)
                info.OooOOOO = true
                info.xPopupCallback = InterFilterListener(fragment)
                // The PopupInfo set up on the builder, with its anchor, position and callback, is
                // assigned straight to the new view.
                return InternFilterPopupView(fragment.hostActivity, null).apply {
                    popupInfo = info
                }
            }
            3 -> {
                val fragment = target as OverseaFragment
                val builder = XPopup.Builder(fragment.requireActivity())
                val info = builder.popupInfo
                info.atView = fragment.filterBinding.indicatorContainer
                info.popupPosition = PopupPosition.Bottom
                info.OooOOOO = true
                builder.isLightStatusBar(true)
                info.xPopupCallback = CityFilterListener(fragment)
                return AreaFilterPopupView(fragment.requireActivity()).apply {
                    binding.confirmView.setOnClickListener(OverseaFilterClickListener(fragment, 2))
                    popupInfo = info
                }
            }
            4 -> {
                val fragment = target as OverseaFragment
                // With no city or "全国", city selection opens and list scrolling is unblocked; with
                // a specific city the area popup is shown instead. Branches 4 and 5 return Unit.
                if (fragment.viewModel.city.isEmpty() || fragment.viewModel.city == "全国") {
                    fragment.selectCity()
                    fragment.binding.recyclerView.rvList.blockUserMove = false
                } else {
                    fragment.mCityFilterPopupView.show()
                }
            }
            5 -> {
                val fragment = target as OverseaFragment
                println("filterClick ====> show")
                fragment.interFilterPopupView.show()
            }
            6 -> {
                val fragment = target as OverseaFragment
                // Returns null when the fragment has no arguments or no id_key string.
                return fragment.arguments?.getString("id_key")
            }
            7 -> {
                val fragment = target as OverseaFragment
                return ConcatAdapter(fragment.pagingAdapter)
            }
            8 -> {
                val fragment = target as OverseaFragment
                // Types 8 and 9 give 0 for an absent key and null when the fragment has no
                // arguments.
                return fragment.arguments?.getInt("ab_test_id", 0)
            }
            9 -> {
                val fragment = target as OverseaFragment
                return fragment.arguments?.getInt("ab_test_group_id", 0)
            }
            else -> {
                val viewModel = target as OverseaViewModel
                // Each call builds a new source from the query params as they are at that moment.
                return OverseaPagingSource(viewModel.buildQueryParams())
            }
        }
        return Unit
    }
}
