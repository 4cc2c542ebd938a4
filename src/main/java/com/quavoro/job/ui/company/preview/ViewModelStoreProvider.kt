/*
 * Returns the view model store of the lazily obtained owner. A null owner throws a
 * NullPointerException.
 */
package com.quavoro.job.ui.company.preview

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner?>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value!!.viewModelStore
    }
}
