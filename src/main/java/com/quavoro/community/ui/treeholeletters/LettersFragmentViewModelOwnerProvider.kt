/*
 * Supplies the ViewModelStoreOwner by delegating to the fragment provider, so the LettersFragment
 * acts as owner.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.ViewModelStoreOwner

public class LettersFragmentViewModelOwnerProvider(
  private val ownerProvider: LettersFragmentViewModelFragmentProvider) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProvider.invoke()
}
