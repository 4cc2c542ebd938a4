/*
 * Shows the selected day's calendar entries in a list, with a state page for loading and empty
 * results. initView builds the state page manager. initData attaches the adapter, requests detail
 * for the activity-shared selected date and shows the loading state. initListener sends each view
 * model result, and the button click, to a TaskListLambda chosen by an index. A date posted on the
 * shared pendingQuery is kept and consumed, then written into conditionList on each later
 * onResume.
 */
package com.quavoro.calendar.ui.detail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.baselibrary.widget.statepage.manager.DefaultStatePageManager
import com.quavoro.calendar.R
import com.quavoro.calendar.databinding.CalendarFramgnetTaskListBinding
import com.quavoro.calendar.ui.home.CalendarVM
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import kotlin.LazyThreadSafetyMode

class CalendarTaskListFragment : BaseViewBindingFragment<CalendarFramgnetTaskListBinding>() {

    /**
     * Scoped to this fragment, while calendarViewModel comes from activityViewModels and is
     * therefore the host activity's instance.
     */
    internal val taskViewModel: CalendarTaskListFragmentVM by viewModels()
    internal val calendarViewModel: CalendarVM by activityViewModels()
    /**
     * Empty means no date is pending, and onResume then skips the update. Nothing here clears it
     * once set, so every later resume writes it again.
     */
    internal var pendingSelectedDate: String = ""

    /**
     * LazyThreadSafetyMode.NONE skips locking, so first access must come from one thread. The two
     * handlers use indices 7 and 8.
     */
    internal val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TypeAdapter(TaskListLambda(this, 7), TaskListLambda(this, 8))
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): CalendarFramgnetTaskListBinding {
        return CalendarFramgnetTaskListBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.empty_page_calendar
            setTopPadding(dpToPx(50))
        }.also { manager ->
            manager.setDefaultEmptyText("暂无相关日程")
            binding.stateFrameLayout.setManager(manager)
        }
    }

    override fun initData() {
        binding.recyclerView.addItemDecoration(TypeAdapter.SimpleItemDecoration())
        binding.recyclerView.adapter = adapter

        taskViewModel.loadCalendarDetail(calendarViewModel.selectedDate)

        binding.stateFrameLayout.showLoadingState()

        // Keep the list clear of the navigation bar
        val navigationBarHeight = activity?.let {
            // API 30 and up read the bottom navigation bar inset from the current window metrics.
            // Older versions look up the system dimen. A resource id of 0 yields null, and the
            // elvis below turns null into 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.windowManager.currentWindowMetrics.windowInsets.getInsets(WindowInsets.Type.navigationBars()).bottom
            } else {
                val resources = it.resources
                val resourceId: Int = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                if (resourceId != 0) {
                    return@let resources.getDimensionPixelSize(resourceId)
                } else {
                    null
                }
            }
        } ?: 0

        // The bar height adds to dpToPx(18). For example, a 48 px bar with dpToPx(18) = 36 gives
        // 84 px of bottom padding.
        binding.recyclerView.setPadding(0, 0, 0, dpToPx(18) + navigationBarHeight)

    }

    override fun initListener() {
        bindViewModel(taskViewModel)

        calendarViewModel.pendingQuery.observe(viewLifecycleOwner, Observer { date ->
            if (isAdded && date != null) {
                pendingSelectedDate = date
                calendarViewModel.pendingQuery.value = null
            }
        })

        // Each emission builds a new TaskListLambda with a fixed index, so the index alone picks
        // the handler.
        taskViewModel.calendarDetail.observe(viewLifecycleOwner, Observer { TaskListLambda(this, 2).invoke(it) })
        taskViewModel.detailErrorMessage.observe(viewLifecycleOwner, Observer { TaskListLambda(this, 3).invoke(it) })
        // the day's events, its subscription button (TaskListLambda 0) and their results
        taskViewModel.cancelResult.observe(viewLifecycleOwner, Observer { TaskListLambda(this, 4).invoke(it) })
        taskViewModel.subscribeResult.observe(viewLifecycleOwner, Observer { TaskListLambda(this, 5).invoke(it) })
        taskViewModel.toastMessage.observe(viewLifecycleOwner, Observer { TaskListLambda(this, 6).invoke(it) })
        binding.primaryButton.onClick { TaskListLambda(this, 0).invoke(null) }

    }

    override fun onResume() {
        super.onResume()

        if (pendingSelectedDate.isNotEmpty()) {
            calendarViewModel.conditionList.value = listOf(pendingSelectedDate)
        }
    }

    companion object {
        const val unspecifiedValue = 0
    }

}
