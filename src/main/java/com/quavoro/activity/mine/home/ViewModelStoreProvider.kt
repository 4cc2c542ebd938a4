/*
 * Hands out the ViewModelStore of the lazily resolved owner, which is resolved on the first
 * invoke.
 */
package com.quavoro.activity.mine.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
