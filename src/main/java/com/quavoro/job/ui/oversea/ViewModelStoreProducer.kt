/*
 * Returns the view model store of the lazily resolved owner, resolving that owner on first use.
 */
package com.quavoro.job.ui.oversea

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
