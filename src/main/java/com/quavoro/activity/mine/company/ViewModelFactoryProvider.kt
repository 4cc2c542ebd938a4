/*
 * Hands out the default view model factory of an owner. The owner is resolved from its Lazy only
 * when this provider is invoked, not when the provider is built.
 */
package com.quavoro.activity.mine.company

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider(
    private val lazyOwner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // An owner without a default factory throws.
        return (lazyOwner.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: throw NullPointerException()
    }
}
