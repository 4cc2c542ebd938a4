/*
 * Wraps a fragment as a no-argument function that always returns that same fragment.
 */
package com.quavoro.job.ui.oversea

import androidx.fragment.app.Fragment

class FragmentOwnerProducer<T : Fragment>(
    private val fragment: T
) : () -> T {
    override fun invoke() = fragment
}
