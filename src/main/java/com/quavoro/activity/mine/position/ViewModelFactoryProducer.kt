package com.quavoro.activity.mine.position

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Returns the owner's default factory; a non-matching or null owner makes the let block yield
 * null, which throws NullPointerException.
 */
class ViewModelFactoryProducer protected constructor() : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner? = null
        return owner.let {
            if(it is HasDefaultViewModelProviderFactory) {
                return@let it.defaultViewModelProviderFactory
            }
            null
        } ?: throw NullPointerException()
    }
}
