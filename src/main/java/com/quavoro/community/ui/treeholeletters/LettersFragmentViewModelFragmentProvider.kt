/*
 * Each invocation returns the fragment passed at construction.
 */
package com.quavoro.community.ui.treeholeletters

public class LettersFragmentViewModelFragmentProvider(
  private val fragment: LettersFragment) : () -> LettersFragment {
  override fun invoke(): LettersFragment = fragment
}
