/*
 * Returns the owner's ViewModelStore; the owner is held in a Lazy, so it is resolved only when
 * first read.
 */
package com.quavoro.activity.tabone

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TabOneFragmentSpecialInlinedViewModelsDefault3(
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return ownerLazy.value.viewModelStore
    }
}
