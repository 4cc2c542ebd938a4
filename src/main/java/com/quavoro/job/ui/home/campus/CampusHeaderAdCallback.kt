/*
 * Logs a header ad event with the ad uuid and a one-based position, so index 0 is sent as "1", but
 * only while the fragment is resumed.
 */
package com.quavoro.job.ui.home.campus

import com.quavoro.dalibrary.DAHelper

internal class CampusHeaderAdCallback(private val fragment: CampusRecruitmentFragment) : (Int, String) -> Unit {
    override fun invoke(position: Int, uuid: String) {
        if (fragment.isResumed) {
            DAHelper.addEvent("sxssy_xz", "ads", "ads_1000024", uuid, null, "${position + 1}")
        }
    }
}
