/*
 * Returns the fragment it was built with, typed as a plain Fragment, on every call.
 */
package com.quavoro.job.ui.company.campusrecruiting

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: CampusRecruitingFragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
