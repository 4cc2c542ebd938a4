/*
 * Calls the producer on every invoke and casts its result, failing for non-owners.
 */
package com.quavoro.job.ui.home.recommend

import androidx.lifecycle.ViewModelStoreOwner

internal class RecommendOwnerLambda(private val producer: () -> Any?) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return producer() as ViewModelStoreOwner
    }
}
