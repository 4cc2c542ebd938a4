package com.quavoro.job.ui.intern

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; equal to any other function-backed Observer wrapping the same function.
internal class FunctionObserver<T : Any>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {

  override val functionDelegate: Function<*>
    get() = function

  /**
   * Equality and hash both rest on the wrapped function, keeping them consistent for hash-based
   * collections.
   */
  override fun equals(other: Any?) =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode() = functionDelegate.hashCode()

  /**
   * Null values reach the function unchanged.
   */
  override fun onChanged(value: T?) {
    function.invoke(value)
  }
}
