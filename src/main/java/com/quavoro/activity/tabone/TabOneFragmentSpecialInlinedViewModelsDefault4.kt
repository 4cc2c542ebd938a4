/*
 * Chooses the CreationExtras used to build a ViewModel: extras from the optional producer take
 * priority, and otherwise the owner's default extras are used.
 */
package com.quavoro.activity.tabone

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class TabOneFragmentSpecialInlinedViewModelsDefault4(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        val producedExtras = extrasProducer?.invoke()
        // A missing producer and a null result both fall through to the owner; the owner is not
        // read when the producer supplies extras.
        if (producedExtras != null) {
            return producedExtras
        }
        val owner = ownerLazy.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        // Fall back to empty extras when the owner offers no defaults
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
