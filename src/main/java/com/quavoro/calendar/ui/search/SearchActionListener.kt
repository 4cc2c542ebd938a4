/*
 * Click handler for the search screen: modes 0 and 1 close it with its exit animation, and any
 * other mode clears the search text.
 */
package com.quavoro.calendar.ui.search

import android.view.View

class SearchActionListener(val activity: CalendarSearchActivity, val mode: Int): (View) -> Unit {

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.finishAnim()
            }
            1 -> {
                activity.finishAnim()
            }
            else -> {
                activity.binding.searchEditText.text?.clear()
            }
        }
    }

}
