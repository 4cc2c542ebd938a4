/*
 * Collects flow emissions, casting each non-null one and forwarding the LoadState it holds to the
 * fragment's adapter.
 */
package com.quavoro.activity.job.jobrefactor

import androidx.paging.LoadState
import kotlin.o000O0o_2
import kotlinx.coroutines.flow.FlowCollector

class LoadStateCollector(private val fragment: JobRefactorFragment) : FlowCollector<Any?> {

    override suspend fun emit(loadState: Any?) {
        val pair = loadState as o000O0o_2?
        if (pair != null) {
            val mLoadState : LoadState = pair.OooO0o() as LoadState
            fragment.getAdapter().setLoadState(mLoadState)
        }
    }

}
