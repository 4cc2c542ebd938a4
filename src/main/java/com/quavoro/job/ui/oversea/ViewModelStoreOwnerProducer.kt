/*
 * Casts whatever the producer returns to a view model store owner; any other value throws
 * ClassCastException.
 */
package com.quavoro.job.ui.oversea

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreOwnerProducer(
    private val producer: () -> Any?
) : () -> ViewModelStoreOwner {
    override fun invoke() = producer() as ViewModelStoreOwner
}
