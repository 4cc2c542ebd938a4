/*
 * Forwards a title click to the adapter's city listener only when the adapter's city list is
 * present and non-empty; otherwise the click does nothing.
 */
package belbezo

import android.view.View
import com.quavoro.job.ui.company.campusrecruiting.adapter.JobTitleAdapter

class JobTitleClickAction(
    private val jobTitle: JobTitleAdapter,
    private val cityList: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        val mutableList = jobTitle.cityList
        if (mutableList != null) {
            if (mutableList.isNotEmpty()) {
                jobTitle.cityListener?.invoke(it)
            }
        }
    }
}
