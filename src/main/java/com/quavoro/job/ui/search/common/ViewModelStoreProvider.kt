/*
 * Returns the ViewModelStore of a lazily resolved owner.
 */
package com.quavoro.job.ui.search.common

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Description: 获取Owner的ViewModelStore
 */

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The first call resolves the lazy owner; each call returns its store.
        return owner.value.viewModelStore
    }
}
