/*
 * Resolves the lazy owner on first use and returns its ViewModelStore; a non-owner value fails the
 * cast.
 */
package com.quavoro.job.ui.home.recommend

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class RecommendStoreLambda(private val ownerLazy: Lazy<Any?>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
