/*
 * Supplies the creation extras for a view model by resolving the owner from its Lazy only when
 * invoked, and falls back to empty extras when the owner offers no defaults.
 */
package com.quavoro.activity.mine.company

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    private val extrasProvider: (() -> CreationExtras)? = null

    override fun invoke(): CreationExtras {
        extrasProvider?.let { return it() }
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
