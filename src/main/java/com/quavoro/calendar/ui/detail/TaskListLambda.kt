package com.quavoro.calendar.ui.detail

import androidx.core.view.isVisible
import com.quavoro.calendar.model.CalendarDetailResponse
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.parseToCalendar
import com.quavoro.ktutils.core.showToast
import com.xiaojinzi.component.impl.Router

/**
 * Updates a CalendarTaskListFragment from one function object, where kind chooses what the
 * argument means. Kind 0 toggles the selected date's subscription, kind 2 renders a loaded day,
 * kind 1 re-filters it by type, and kinds 3 to 7 show error, result, message and loading states.
 * Any other kind opens a task's link. Kinds 1 and 2 share the filter in
 * taskViewModel.subscribedIds. The adapter's items hold the full list, while displayedItems holds
 * the filtered view.
 */
class TaskListLambda(
    private val fragment: CalendarTaskListFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (kind) {
            // The button's selected flag stands for the subscription state, and kinds 2, 4 and 5
            // set it. A click while selected cancels, and a click otherwise subscribes. Each
            // branch logs the same analytics event with a different extValue1.
            0 -> if (fragment.binding.primaryButton.isSelected) {
                fragment.taskViewModel.cancelSubscribe(fragment.calendarViewModel.selectedDate)
                DAHelper.addEvent("calendar_index", "calendar", "calendar_1006", extValue1 = "取消")
            } else {
                fragment.taskViewModel.subscribe(fragment.calendarViewModel.selectedDate)
                DAHelper.addEvent("calendar_index", "calendar", "calendar_1006", extValue1 = "订阅")
            }

            1 -> (it as Set<String>?)?.let {
                // The set is replaced in place so a later kind-2 load filters with the same
                // choice.
                fragment.taskViewModel.subscribedIds.clear()
                fragment.taskViewModel.subscribedIds.addAll(it)
                val typeAdapter = fragment.adapter
                // 为空或只选了“全部”时显示全部条目
                val showList =
                    if (it.isNotEmpty() && (it.size != 1 || it.first() != "全部")) {
                        // Keeps every item whose title is in the set, so items titled A, B and A
                        // filtered by the set {A} leave both A items.
                        typeAdapter.items.filter { item -> it.contains(item.title) }.toMutableList()
                    } else {
                        typeAdapter.items
                    }
                // displayedItems is replaced before notifyDataSetChanged so the list redraws from
                // the new view.
                typeAdapter.displayedItems = showList
                if (showList.isEmpty()) fragment.binding.stateFrameLayout.showEmptyState() else fragment.binding.stateFrameLayout.showContent()
                typeAdapter.notifyDataSetChanged()
            }

            // A null response shows the loading state through the elvis branch.
            2 -> (it as CalendarDetailResponse?)?.let {
                val selectedTime = "${it.tips} ${it.subTips}"
                // The same "tips subTips" text goes both to pendingSelectedDate and as the only
                // entry of conditionList.
                fragment.pendingSelectedDate = selectedTime
                fragment.calendarViewModel.conditionList.value =
                    listOf("${it.tips} ${it.subTips}")
                if (it.list.isNotEmpty()) {
                    val selectedCalendar =
                        fragment.calendarViewModel.selectedDate.parseToCalendar("yyyy-MM-dd")
                    // Midnight today in the device's default time zone.
                    val currentDate = java.util.Calendar.getInstance().apply {
                        set(java.util.Calendar.HOUR_OF_DAY, 0)
                        set(java.util.Calendar.MINUTE, 0)
                        set(java.util.Calendar.SECOND, 0)
                        set(java.util.Calendar.MILLISECOND, 0)
                    }.timeInMillis
                    // A zero or negative difference hides the subscribe area. A selected date at
                    // today's midnight gives 0 and hides it, and any later day gives a positive
                    // value and shows it.
                    val hideFloatingButton =
                        selectedCalendar.timeInMillis - currentDate <= 0
                    fragment.binding.shapeFrameLayout.isVisible = !hideFloatingButton
                    fragment.binding.primaryButton.isSelected = it.isSub
                    fragment.binding.primaryButton.text = if (it.isSub) "已订阅" else "一键订阅"
                    val typeAdapter = fragment.adapter
                    val filterTypeList = fragment.taskViewModel.subscribedIds
                    // The full list is stored before filtering so kind 1 can later re-filter from
                    // it.
                    typeAdapter.items = it.list
                    val showList =
                        if (filterTypeList.isNotEmpty() &&
                            (filterTypeList.size != 1 || filterTypeList.first() != "全部")
                        ) {
                            typeAdapter.items.filter { item -> filterTypeList.contains(item.title) }
                                .toMutableList()
                        } else {
                            it.list
                        }
                    typeAdapter.displayedItems = showList
                    if (showList.isEmpty()) fragment.binding.stateFrameLayout.showEmptyState() else fragment.binding.stateFrameLayout.showContent()
                    typeAdapter.notifyDataSetChanged()
                } else {
                    // An empty day shows only the empty state. The button and adapter keep their
                    // earlier values.
                    fragment.binding.stateFrameLayout.showEmptyState()
                }
            } ?: fragment.binding.stateFrameLayout.showLoadingState()

            3 -> (it as String?)?.let {
                fragment.binding.stateFrameLayout.showErrorState(it)
            }

            // Only a non-null value matters here; its text is not shown.
            4 -> (it as String?)?.let {
                fragment.requireContext().showToast("取消成功")
                fragment.binding.primaryButton.isSelected = false
                fragment.binding.primaryButton.text = "一键订阅"
            }

            // As in kind 4, only a non-null value triggers this.
            5 -> (it as String?)?.let {
                fragment.binding.primaryButton.isSelected = true
                fragment.binding.primaryButton.text = "已订阅"
                fragment.requireContext().showToast("订阅成功,你将在日程开始前3天收到提醒")
            }

            6 -> (it as String?)?.let {
                fragment.requireContext().showToast(it)
            }

            // A true flag shows loading and a false one shows content. The value is cast to a
            // non-null Boolean.
            7 -> if (it as Boolean) fragment.binding.stateFrameLayout.showLoadingState() else fragment.binding.stateFrameLayout.showContent()

            else -> (it as CalendarTaskResponse).run {
                // A task with an empty link does nothing when clicked.
                if (this.link.isNotEmpty()) {
                    Router.with(fragment.requireContext())
                        .url(this.link)
                        .forward()
                }
            }
        }

    }


}
