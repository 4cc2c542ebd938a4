/*
 * Returns the owner's ViewModelStore, and the first call initializes the Lazy owner, which later
 * calls reuse.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class LettersFragmentViewModelStoreProvider(
  private val lazyOwner: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = lazyOwner.value.viewModelStore
}
