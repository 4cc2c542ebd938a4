/*
 * Supplies the owner's default creation extras when the lazily resolved owner has a default
 * factory, otherwise CreationExtras.Empty; a non-owner value fails the cast.
 */
package com.quavoro.job.ui.home.recommend

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class RecommendExtrasLambda(private val ownerLazy: Lazy<Any?>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        val owner = ownerLazy.value as ViewModelStoreOwner
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
