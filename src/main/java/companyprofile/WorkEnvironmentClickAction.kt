/*
 * Passes a work-environment item click to the layout's item listener, if set, with the item's
 * position and the whole environment list. The clicked view itself is not used.
 */
package companyprofile

import android.view.View
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.v2.widget.WorkEnvironmentLayout

class WorkEnvironmentClickAction(
    private val clickHandler: WorkEnvironmentLayout,
    private val position: Int,
    private val videos: List<CompanyInfoResponse.VipInfo.Environment>,
    private val activityType: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        clickHandler.itemClickListener?.invoke(position, videos)
    }
}
