package com.quavoro.activity.mine.position

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default factory; a non-matching owner makes the let block yield null, which
 * throws NullPointerException.
 */
class ViewModelFactoryProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerLazy.value
        return owner.let {
            if(it is HasDefaultViewModelProviderFactory) {
                return@let it.defaultViewModelProviderFactory
            }
            null
        } ?: throw NullPointerException()
    }
}
