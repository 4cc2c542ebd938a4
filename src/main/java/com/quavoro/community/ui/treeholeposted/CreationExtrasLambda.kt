/*
 * Produces view-model creation extras from a lazily resolved owner: the owner's default extras
 * when it offers a default factory, otherwise empty extras.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasLambda(private val ownerLazy: Lazy<*>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the lazy here means the owner is resolved only when extras are first requested.
        val owner: ViewModelStoreOwner = this.ownerLazy.value as ViewModelStoreOwner
        val hasDefaultViewModelProviderFactory: HasDefaultViewModelProviderFactory? =
            owner as? HasDefaultViewModelProviderFactory
        return (hasDefaultViewModelProviderFactory?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty)
    }
}
