package com.quavoro.alumni.ui.alumni

import androidx.fragment.app.Fragment

// Supplies the fragment itself as the owner producer for viewModels().
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /**
     * Always returns the instance given at construction, never a new one.
     */
    override fun invoke() = fragment
}
