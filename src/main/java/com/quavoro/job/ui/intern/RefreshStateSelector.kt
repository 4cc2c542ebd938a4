/*
 * Picks only the refresh state from the combined load states, ignoring append and prepend.
 */
package com.quavoro.job.ui.intern

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

object RefreshStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(states: CombinedLoadStates): LoadState {
        return states.refresh
    }
}
