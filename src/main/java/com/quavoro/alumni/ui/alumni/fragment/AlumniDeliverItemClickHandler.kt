/*
 * Handles a tapped job or industry item. It records a function use, opens the positions list
 * filtered by the item's name and the view model's type code, then logs a page event.
 */
package com.quavoro.alumni.ui.alumni.fragment

import android.content.Intent

import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.positions.PositionsListActivity
import com.quavoro.baselibrary.config.AppConfig

class AlumniDeliverItemClickHandler(val fragment: AlumniDeliverFragment, val index: Int): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // Index 0 expects a Job and any other index an Industry; a mismatched or null item makes
        // the cast throw before anything is recorded.
        when(index){
            0 -> (it as AlumniDeliveryModel.Job).let {
                // The fragment's sortAdapterLazy value must be a String here, or this cast throws
                // before the screen opens.
                AppConfig.recordFunction(fragment.sortAdapterLazy.value as String)
                fragment.requireContext().run {
                    val intent = Intent(this, PositionsListActivity::class.java)
                    intent.putExtra("job_key", it.jobName)
                    intent.putExtra("key_position_from", fragment.viewModel.typeCode)
                    startActivity(intent)
                    // Logged after startActivity returns, so the event marks the launch request,
                    // not a finished visit.
                    fragment.daPage.addEvent("", "sxs_1000622", fragment.viewModel.typeCode)
                }
            }
            else -> (it as AlumniDeliveryModel.Industry).let {
                AppConfig.recordFunction(fragment.sortAdapterLazy.value as String)
                fragment.requireContext().run {
                    val intent = Intent(this, PositionsListActivity::class.java)
                    // Industry taps filter by category_key instead of job_key, while
                    // key_position_from stays the same in both branches.
                    intent.putExtra("category_key", it.industryName)
                    intent.putExtra("key_position_from", fragment.viewModel.typeCode)
                    startActivity(intent)
                    fragment.daPage.addEvent("", "sxs_1000624", fragment.viewModel.typeCode)
                }
            }
        }
    }
}
