/*
 * Supplies a hall's companies to a cycling fragment pager and builds one CompanyPageFragment per
 * item from the shared hall detail.
 */
package com.quavoro.tv.ui.selvatro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.quavoro.tv.model.HallMeetingDetail
import com.quavoro.tv.model.HallMeetingDetail.Company
import com.quavoro.tv.ui.home.live.CyclePagerAdapter
import com.quavoro.tv.ui.selvatro.fragment.CompanyPageFragment

class CompanyPageAdapter(
    activity: FragmentActivity,
    val hallId: Long
) : CyclePagerAdapter<Company>(
    activity.supportFragmentManager,
    activity.lifecycle
) {
    // minimum number of companies before the pager loops around
    val cycleThreshold: Int = 6
    /**
     * Set with the padded list by the event handler; while true, pager pages sit one above company
     * indices.
     */
    var circular: Boolean = false
    /**
     * Must be assigned before the first page is built, since createFragment reads it; an earlier
     * read throws.
     */
    lateinit var mHallDetail: HallMeetingDetail

    override fun isSameItem(oldItem: Company?, newItem: Company?): Boolean {
        return oldItem?.uuid == newItem?.uuid
    }

    override fun getItemKey(item: Company?): Long {
        // A null uuid hashes to 0, so companies without a uuid share key 0.
        return item?.uuid.hashCode().toLong()
    }

    override fun createFragment(position: Int): Fragment {
        return CompanyPageFragment.newInstance(
            hallId = hallId,
            showLiveInfo = false,
            hallDetail = mHallDetail,
            company = items[position]
        )
    }
}
