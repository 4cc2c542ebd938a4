/*
 * Defers to the wrapped producer, so every call asks the producer for the owner again.
 */
package com.quavoro.activity.tabone

import androidx.lifecycle.ViewModelStoreOwner

class TabOneFragmentSpecialInlinedViewModelsDefault2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
