/*
 * Moves the header company pager to the page at the selected tab position.
 */
package com.quavoro.job.ui.campus

class CompanyTabSelectedListener(private val fragment: CampusRecruitmentFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.headerBinding.companyPager.currentItem = position
    }
}
