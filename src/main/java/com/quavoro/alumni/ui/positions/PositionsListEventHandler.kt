/*
 * Routes the positions screen's UI events by the kind fixed at construction. Kinds 0, 3 and 4 and
 * any other value show the city, intern, company and sort popups, kind 2 opens a job's details,
 * and kind 1 reacts to paging load states. The argument is cast to the type each kind expects, so
 * passing the wrong type throws ClassCastException.
 */
package com.quavoro.alumni.ui.positions

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.quavoro.alumni.model.PositionsModel
import com.quavoro.alumni.openJobDetailsViaService

class PositionsListEventHandler(
    private val activity: PositionsListActivity,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View
                (activity.mCityListPopupView.value as CityListPopupView).show()
            }

            1 -> {
                value as CombinedLoadStates
                // Only the refresh state is checked, and append and prepend states are ignored.
                // Loading leaves both layouts as they are.
                when (value.refresh) {
                    is LoadState.Error -> {
                        activity.binding.refreshLayout.setRefreshing(false)
                        activity.binding.stateLayout.apply {
                            showErrorState((value.refresh as LoadState.Error).error.message)
                        }
                    }

                    is LoadState.Loading -> {

                    }

                    else -> {
                        activity.binding.apply {
                            // Returns from invoke entirely when the state layout is detached, so
                            // no state is set on a view that is not in a window.
                            if (!stateLayout.isAttachedToWindow) return@invoke
                            if (activity.adapter.itemCount == 0) {
                                stateLayout.showEmptyState()
                            } else {
                                stateLayout.showContent()
                            }
                            // Only a pull-to-refresh stops the spinner and jumps back to the first
                            // item. Other successful loads keep the scroll position.
                            if (refreshLayout.isRefreshing) {
                                refreshLayout.setRefreshing(false)
                                recyclerView.scrollToPosition(0)
                            }
                        }
                    }
                }
            }

            2 -> {
                value as PositionsModel
                val extra = activity.extraArgument.value
                openJobDetailsViaService(activity, value.uuid, extra as String?, "xytd")
            }

            3 -> {
                value as View
                (activity.mInternFilterPopupView.value as InternFilterPopupView).show()
            }

            4 -> {
                value as View
                (activity.mCompanyFilterPopupView.value as CompanyFilterPopupView).show()
            }

            else -> {
                value as View
                (activity.mSortPopupView.value as SortPopupView).show()
            }
        }
    }
}
