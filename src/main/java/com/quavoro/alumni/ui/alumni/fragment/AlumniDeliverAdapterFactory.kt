/*
 * Builds, for an index, either a function-record key string or a list adapter whose item clicks
 * are routed back to the same fragment.
 */
package com.quavoro.alumni.ui.alumni.fragment

import com.quavoro.alumni.model.AlumniDeliveryModel
import com.quavoro.alumni.ui.alumni.AlumniType
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniCompanyAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniIndustryAdapter
import com.quavoro.alumni.ui.alumni.adapter.OldAlumniInternAdapter

@Suppress("UNCHECKED_CAST")
class AlumniDeliverAdapterFactory(
    val fragment: AlumniDeliverFragment,
    val index: Int
) : () -> Any {
    /**
     * Index 0 yields a String rather than an adapter, so callers must treat the result by index;
     * any index other than 0, 1 or 2, negatives included, falls to the industry adapter.
     */
    override fun invoke() = when (index) {
        0 -> if (fragment.viewModel.alumniType == AlumniType.KYZX) "app_func_xytd_ky" else "app_func_xytd"
        1 -> OldAlumniInternAdapter(AlumniDeliverItemClickHandler(fragment, 0))
        2 -> OldAlumniCompanyAdapter(AlumniFragmentCallback(fragment, 0))
        else -> OldAlumniIndustryAdapter(AlumniDeliverItemClickHandler(fragment, 1))
    }
}
