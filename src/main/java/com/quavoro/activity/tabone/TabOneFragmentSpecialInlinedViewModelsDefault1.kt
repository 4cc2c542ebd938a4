/*
 * Returns the fragment it was built with each time it is called.
 */
package com.quavoro.activity.tabone

import androidx.fragment.app.Fragment

class TabOneFragmentSpecialInlinedViewModelsDefault1(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
