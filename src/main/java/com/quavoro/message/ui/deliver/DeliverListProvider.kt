/*
 * Supplies values for DeliverListFragment by caseIndex: case 0 reads the TabKey from the "status"
 * argument, throwing if it is missing, and any other case builds an adapter whose taps go to
 * DeliverListObserver case 1.
 */
package com.quavoro.message.ui.deliver

import com.quavoro.message.ui.deliver.adapter.DeliverListAdapter

class DeliverListProvider(
    private val fragment: DeliverListFragment,
    private val caseIndex: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                fragment.run {
                    (arguments?.getSerializable("status") as TabKey)
                }
            }
            else -> {
                DeliverListAdapter(DeliverListObserver(fragment, 1))
            }
        }
    }
}
