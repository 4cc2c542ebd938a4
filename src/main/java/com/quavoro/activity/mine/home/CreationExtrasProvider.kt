/*
 * Supplies the CreationExtras used when building a ViewModel, resolving the lazily held owner on
 * first use and reading that owner's default extras if it has them.
 */
package com.quavoro.activity.mine.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class CreationExtrasProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras)? = null
    /**
     * Falls back from a producer to the owner's default extras, then to CreationExtras.Empty, so
     * the result is never null.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()?:(
            ownerLazy.value as? HasDefaultViewModelProviderFactory
        )?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
