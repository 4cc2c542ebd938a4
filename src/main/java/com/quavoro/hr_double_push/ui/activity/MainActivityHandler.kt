/*
 * Applies values that the main screen's data sources emit, with the case index choosing how: room
 * lists, empty-state text, the refresh indicator or the trailing load state, while any other index
 * finishes the activity. Each case casts the value unchecked to the type it expects.
 */
package com.quavoro.hr_double_push.ui.activity

import android.widget.TextView
import com.chad.library.adapter4.loadState.LoadState
import com.quavoro.hr_double_push.model.LiveRoom

@Suppress("UNCHECKED_CAST")
internal class MainActivityHandler(
    private val activity: MainActivity,
    private val caseIndex: Int,
) : (Any) -> Unit {

    override operator fun invoke(value: Any) {
        when (caseIndex) {
            0 -> {
                val pair = value as Pair<*, *>
                val data = pair.first
                // The Boolean marks a full reload: for example, (emptyList, true) clears the list
                // and shows the state view, while (rooms, false) appends rooms to what is already
                // shown.
                if (pair.second as Boolean) {
                    val adapter = activity.adapter
                    val list = data as List<LiveRoom>
                    adapter.isStateViewEnable = list.isEmpty()
                    activity.adapter.submitList(list)
                } else {
                    activity.adapter.addAll(data as Collection<LiveRoom>)
                }
            }
            1 -> {
                val text = value as String
                activity.adapter.stateView?.findViewById<TextView?>(2131364890)
                    ?.text = text
            }
            2 -> activity.viewBinding.refreshLayout.isRefreshing = value as Boolean
            3 -> {
                activity.adapterHelper.trailingLoadState = value as LoadState
            }
            else -> activity.finish()
        }
    }
}
