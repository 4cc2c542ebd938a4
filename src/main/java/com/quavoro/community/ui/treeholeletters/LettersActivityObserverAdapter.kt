/*
 * Wraps a LettersActivityLambda as a lifecycle Observer that passes each value on to it.
 */
package com.quavoro.community.ui.treeholeletters

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class LettersActivityObserverAdapter(private val function: LettersActivityLambda) : Observer<Any?>, FunctionAdapter {
  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: Any?) {
    function.invoke(value)
  }

  /**
   * Two adapters around the same function are equal and hash alike, so either one stands for the
   * other as an observer.
   */
  override fun equals(other: Any?): Boolean =
    if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

  override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
