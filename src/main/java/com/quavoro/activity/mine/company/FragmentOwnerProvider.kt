/*
 * Wraps one fixed fragment as a function that returns it.
 */
package com.quavoro.activity.mine.company

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
