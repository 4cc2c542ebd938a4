/*
 * Handles a tab pick by title. It does nothing when the trimmed title view text already matches or
 * jobType already holds the title; otherwise it stores the title in jobType and reloads the red
 * dot.
 */
package com.quavoro.message.ui.deliver

import android.view.View

class DeliverHistoryTabSelector(
    private val activity: DeliverHistoryActivity,
) : (View, Int, String) -> Unit {
    override fun invoke(view: View, index: Int, title: String) {
        if (activity.titleView.text.trim() != title) {
            activity.viewModel.run {
                jobType.let {
                    if (it.value != title) {
                        it.value = title
                        loadRedDot()
                    }
                }
            }
        }
    }
}
