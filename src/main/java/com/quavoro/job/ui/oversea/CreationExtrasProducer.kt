/*
 * Supplies creation extras for a view model from the first source that has them: the given
 * producer, then the owner's default extras, and otherwise empty extras.
 */
package com.quavoro.job.ui.oversea

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(
    private val producer: (() -> CreationExtras?)?,
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    /**
     * The lazy owner is only resolved when the producer is absent or returns null.
     */
    override fun invoke() = producer?.invoke()
        ?: (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
        ?: CreationExtras.Empty
}
