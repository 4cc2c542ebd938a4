/*
 * Reduces combined paging load states to the refresh state alone, ignoring prepend and append.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal object RefreshLoadStateSelector : (CombinedLoadStates) -> LoadState {
    override fun invoke(states: CombinedLoadStates): LoadState = states.refresh
}
