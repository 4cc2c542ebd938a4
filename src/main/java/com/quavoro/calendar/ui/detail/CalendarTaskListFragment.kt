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
import com.quavoro.ktutils.view.setClickListener
import kotlin.LazyThreadSafetyMode

class CalendarTaskListFragment : BaseViewBindingFragment<CalendarFramgnetTaskListBinding>() {

    private val taskViewModel: CalendarTaskListFragmentVM by viewModels()
    private val calendarViewModel: CalendarVM by activityViewModels()
    private var pendingSelectedDate: String = ""

    /**
     * Not thread-safe, and it needs a context and viewLifecycleOwner, so first access must be on
     * the main thread after the view exists.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        TypeAdapter(
            context = requireContext(),
            lifecycleOwner = viewLifecycleOwner,
            itemComparator = DefaultComparator(),
        )
    }

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup?): CalendarFramgnetTaskListBinding {
        return CalendarFramgnetTaskListBinding.inflate(inflater, container, false)
    }

    override fun initStatePageManager(savedInstanceState: Bundle?) {
        DefaultStatePageManager().apply {
            emptyImageRes = R.drawable.empty_page_calendar
            topPadding = dpToPx(50)
        }.also { manager ->
            manager.defaultEmptyText = "暂无相关日程"
            viewBinding.stateFrameLayout.manager = manager
        }
    }

    override fun initContent() {
        viewBinding.recyclerView.addItemDecoration(TypeAdapter.SimpleItemDecoration())
        viewBinding.recyclerView.adapter = adapter

        taskViewModel.loadCalendarDetail(calendarViewModel.selectedDate)

        // This stays shown until calendarDetail or detailErrorMessage arrives.
        viewBinding.stateFrameLayout.showLoadingState()

        // Keep the list clear of the navigation bar
        val navigationBarHeight = activity?.let {
            // On API 30+ the inset comes from the window metrics. Older versions read the system
            // dimen, and getIdentifier returns 0 when it is absent.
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

        // For example, a 48px bar plus 18dp keeps the last item above the bar. With no activity or
        // no dimen, only the 18dp is added.
        viewBinding.recyclerView.setPadding(0, 0, 0, dpToPx(18) + navigationBarHeight)

    }

    override fun bindObservers() {
        bindViewModel(taskViewModel)

        calendarViewModel.pendingQuery.observe(viewLifecycleOwner, Observer { date ->
            if (isControllerAlive()) {
                // The date is only stored here and applied in onResume. Consuming the query stops
                // a redelivered value from being taken twice.
                pendingSelectedDate = date
                calendarViewModel.consumeQuery()
            }
        })

        taskViewModel.calendarDetail.observe(viewLifecycleOwner, Observer { list ->
            adapter.submitList(list)
            viewBinding.stateFrameLayout.showContentState()
        })
        taskViewModel.detailErrorMessage.observe(viewLifecycleOwner, Observer { message ->
            viewBinding.stateFrameLayout.showErrorState(message)
        })
        // Cancelling or subscribing reloads the list for the date currently selected in the shared
        // activity view model.
        taskViewModel.cancelResult.observe(viewLifecycleOwner, Observer {
            taskViewModel.loadCalendarDetail(calendarViewModel.selectedDate)
        })
        taskViewModel.subscribeResult.observe(viewLifecycleOwner, Observer {
            taskViewModel.loadCalendarDetail(calendarViewModel.selectedDate)
        })
        taskViewModel.toastMessage.observe(viewLifecycleOwner, Observer { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        })
        viewBinding.primaryButton.setClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

    }

    override fun onResume() {
        super.onResume()

        // An empty string means no date is pending. The value is never cleared here, so every
        // later resume writes the same date into conditionList again.
        if (pendingSelectedDate.isNotEmpty()) {
            calendarViewModel.conditionList.value = pendingSelectedDate
        }
    }

    companion object {
        const val unspecifiedValue = 0
    }

}
