/*
 * Gives back the view model store of the lazily resolved owner; the owner is resolved the first
 * time it is needed.
 */
package com.quavoro.job.ui.intern

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val lazy: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {

  override fun invoke(): ViewModelStore {
    return lazy.value.viewModelStore
  }
}
