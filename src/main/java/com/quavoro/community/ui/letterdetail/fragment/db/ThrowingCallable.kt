/*
 * A file-private Callable<Int> whose call raises NullPointerException instead of returning a
 * value.
 */
package com.quavoro.community.ui.letterdetail.fragment.db

import java.util.concurrent.Callable

// Unused; always throws.
@JvmSuppressWildcards
private class ThrowingCallable : Callable<Int> {
  @Throws(Throwable::class)
  override fun call(): Int {
    throw NullPointerException()
  }
}
