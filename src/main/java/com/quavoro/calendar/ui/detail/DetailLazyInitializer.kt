/*
 * Builds one object for a detail screen, chosen by type: 0 gives a pager adapter, 1 gives a type
 * dialog on the host activity, and any other value gives a TypeAdapter with two list lambdas.
 * Types 0 and 1 require a CalendarDetailFragment; the rest require a CalendarTaskListFragment.
 */
package com.quavoro.calendar.ui.detail

import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.calendar.ui.dialog.CalendarTypeDialog

class DetailLazyInitializer(
    private val fragment: BaseViewBindingFragment,
    private val type: Int
) : Function0<Any> {
    override fun invoke(): Any = when (type) {
        0 -> (fragment as CalendarDetailFragment)
            .let { CalendarDetailFragment.InFoPagerAdapter(it) }

        1 -> (fragment as CalendarDetailFragment).hostActivity().let {
            CalendarTypeDialog(it, DetailClickLambda(fragment, 4))
        }

        else -> (fragment as CalendarTaskListFragment).let {
            TypeAdapter(TaskListLambda(it, 7), TaskListLambda(it, 8))
        }
    }
}
