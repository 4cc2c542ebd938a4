/*
 * Chooses creation extras from a lazily obtained owner: the owner's default extras if it offers a
 * default factory, and empty extras otherwise, including when the owner is null.
 */
package com.quavoro.job.ui.company.preview

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelCreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner?>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // Reading the lazy value runs the owner lookup only on first access.
        val owner = ownerLazy.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
