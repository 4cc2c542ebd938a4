/*
 * Yields the view-model store of the lazily resolved owner, which is resolved on the first call.
 */
package com.quavoro.community.ui.treeholeposted

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreLambda(private val ownerLazy: Lazy<*>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
}
