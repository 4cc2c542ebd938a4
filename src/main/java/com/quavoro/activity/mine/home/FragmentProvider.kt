/*
 * Wraps a fixed Fragment as a function returning that same instance on every call.
 */
package com.quavoro.activity.mine.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
