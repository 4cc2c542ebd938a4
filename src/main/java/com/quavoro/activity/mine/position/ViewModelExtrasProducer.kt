/*
 * Supplies CreationExtras for a ViewModel request: it returns the owner's
 * defaultViewModelCreationExtras when the owner implements HasDefaultViewModelProviderFactory, and
 * CreationExtras.Empty otherwise.
 */
package com.quavoro.activity.mine.position

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    private val extrasProducer: (() -> CreationExtras?)? = null

    /**
     * ownerLazy is read only here, so the owner need not exist when the producer is built.
     */
    override fun invoke(): CreationExtras {
        val extrasProducer = extrasProducer
        return if(extrasProducer != null) {
            extrasProducer() ?: (if(ownerLazy.value is HasDefaultViewModelProviderFactory) (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
        } else {
            (if(ownerLazy.value is HasDefaultViewModelProviderFactory) (ownerLazy.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras else CreationExtras.Empty)
        }
    }
}
