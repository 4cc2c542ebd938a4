/*
 * Returns the view model store of the owner, which is resolved from its Lazy only when invoked.
 */
package com.quavoro.activity.mine.company

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> androidx.lifecycle.ViewModelStore {
    override fun invoke(): androidx.lifecycle.ViewModelStore = owner.value.viewModelStore
}
