/*
 * Receives observed values for the campus fragment, with one instance per data source chosen by
 * index. invoke casts the untyped value to the type that index expects and dispatches it: 0 goes
 * to the calendar, 1 to the top banner, 2 to the online-apply and company header, 3 to the filter
 * params, and any other index to the selected area set. Header updates go through
 * fragment.headerManager. The filter and area branches first write into fragment.viewModel and
 * then call campusAdapter.refresh().
 */
package com.quavoro.job.ui.home.campus

import androidx.core.view.isVisible
import com.quavoro.baselibrary.status.RequestState
import com.quavoro.job.model.CalendarModel
import com.quavoro.job.model.CampusHeaderModel
import com.quavoro.job.ui.home.campus.adapter.CalendarPageChangeCallback
import com.quavoro.job.ui.home.recommend.popup.InternFilter
import com.quavoro.ktutils.view.onClick
import listener.HeaderClickAction

class CampusDataObserver(
    private val fragment: CampusRecruitmentFragment,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Keeps the callback registered on calendarPager so the next calendar update can unregister it
     * first. Without this, each update would add another callback to the pager.
     */
    private var calendarPageChangeCallback: CalendarPageChangeCallback? = null

    /**
     * Index 1 casts to a non-nullable type, so a null value there throws. The other branches
     * accept null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(data: Any?) {
        when (index) {
            0 -> updateCalendar(data as CalendarModel?)
            1 -> job(data as RequestState<List<Nothing>>)
            2 -> banner(data as RequestState<CampusHeaderModel?>?)
            3 -> updateFilterUi(data as Map<String, InternFilter.FilterData>?)
            else -> updateSelectCitySet(data as HashSet<String>?)
        }
    }

    private fun updateCalendar(calendarModel: CalendarModel?) {
        // A null model changes nothing, while a model with isShow false hides the calendar layout.
        calendarModel?.let { model ->
            fragment.headerManager.run {
                if (model.isShow) {
                    headerBinding.calendarLayout.isVisible = true
                    calendarPageChangeCallback?.let {
                        headerBinding.calendarPager.unregisterOnPageChangeCallback(it)
                    }
                    calendarPageChangeCallback = CalendarPageChangeCallback(model, this)
                    headerBinding.calendarPager.registerOnPageChangeCallback(
                        calendarPageChangeCallback!!
                    )
                    // The pager adapter and the calendar delegate both get the same
                    // calendarPagerData, which keeps them in step.
                    calendarAdapterDelegate.value.run {
                        pagerData = model.calendarPagerData
                        notifyDataSetChanged()
                    }
                    calendarDelegate.value.run {
                        items = model.calendarPagerData
                        OooO0Oo()
                    }
                } else {
                    headerBinding.calendarLayout.isVisible = false
                }
            }
        }
    }

    private fun job(state: RequestState<List<Nothing>>) {
        fragment.headerManager.run {
            if (state is RequestState.Success) {
                headerBinding.topBanner.run {
                    // A successful but empty list hides the banner. States other than Success and
                    // Error leave its visibility unchanged.
                    isVisible = state.data.isNotEmpty()
                    OooOO0(state.data)
                }
            }
            if (state is RequestState.Error) {
                headerBinding.topBanner.isVisible = false
            }
        }
    }

    private fun banner(it: RequestState<CampusHeaderModel?>?) {
        if (it is RequestState.Success) {
            val headerInfo = it.data
            fragment.headerManager.run {
                // The layout shows only when apply is non-empty. A null header gives null,
                // isNullOrEmpty gives true, and so the layout is hidden.
                headerBinding.onlineApplyLayout.isVisible = headerInfo?.apply.isNullOrEmpty().not()
                headerInfo?.let { model ->
                    headerBinding.onlineApplyMore.text = model.applyConf.list
                    headerBinding.onlineApplyMore.onClick(HeaderClickAction(0, this, model))
                    companyBannerDelegate.value.run {
                        tabTitles = model.apply.map { it.title }
                        OooO0Oo()
                    }
                    tabsDelegate.value.run {
                        items = model.apply
                        notifyDataSetChanged()
                    }
                    // An empty company list hides the company section. Otherwise the banner and
                    // the logo titles are reset, and companyIndicator.OooO00o is called with 0.
                    model.company.run {
                        if (isEmpty()) {
                            headerBinding.companyLayout.isVisible = false
                        } else {
                            headerBinding.companyLayout.isVisible = true
                            headerBinding.companyBanner.OooOO0(this)
                            campaignsDelegate.value.run {
                                tabTitles = model.company.map { it.logoUrl }
                                OooO0Oo()
                            }
                            headerBinding.companyIndicator.OooO00o(0)
                        }
                    }
                }
            }
        }
        // On error only the online-apply section is hidden, and the company section keeps its
        // earlier state.
        if (it is RequestState.Error) {
            fragment.headerManager.headerBinding.onlineApplyLayout.isVisible = false
        }
    }

    private fun updateFilterUi(data: Map<String, InternFilter.FilterData>?) {
        // CampusFragmentTask builds its paging query from params and citySet, so these are written
        // before refresh() is called.
        fragment.viewModel.params = data
        // thirdFilterText and secondArrowImage share one active state, taken from InternFilter for
        // group 2 and the "xz" key.
        val isSelect = InternFilter.hasActiveFilterOptional(2, "xz")
        fragment.filterHeaderBinding.run {
            thirdFilterText.isActivated = isSelect
            secondArrowImage.isActivated = isSelect
        }
        fragment.campusAdapter.refresh()
    }

    private fun updateSelectCitySet(data: HashSet<String>?) {
        // A null set is ignored, which leaves the earlier area selection and list unchanged.
        data?.let {
            fragment.viewModel.citySet = it
            fragment.campusAdapter.refresh()
        }
    }
}
