package com.quavoro.activity.mine.company

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // No owner is captured here, so reaching this always throws.
        val lazyOwner: Lazy<ViewModelStoreOwner>? = null
        return (lazyOwner!!.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: throw NullPointerException()
    }
}
