/*
 * Maps combined load states to the refresh state only, ignoring append and prepend.
 */
package com.quavoro.job.ui.oversea

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object RefreshLoadStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(state: CombinedLoadStates): LoadState = state.refresh
}
