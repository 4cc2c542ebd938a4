/*
 * Suspends while it collects the adapter's load states and hands each one to a LoadStateCollector.
 */
package com.quavoro.activity.mine.company

internal class InitListenerAction(private val fragment: MineCompanyFragment) {

    suspend operator fun invoke() = fragment.run {
        collectionAdapter.loadStateFlow.collect(LoadStateCollector(fragment))
    }
}
