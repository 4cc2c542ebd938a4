/*
 * Dispatches a click to one of three behaviours chosen by fieldId, casting the two holder values
 * to whatever that branch needs. Branch 0 forwards to a job item adapter, branch 1 toggles a
 * schedule row, and any other value handles a permission request result. The casts happen only
 * when the click fires, so holders of the wrong type fail with a ClassCastException at that point.
 */
package belbezo

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.quavoro.hr_double_push.chain.PermissionCondition
import com.quavoro.job.R
import com.quavoro.job.databinding.JobItemCampusRecruitingScheduleBinding
import com.quavoro.job.model.CompanyCampusJob
import com.quavoro.job.ui.company.campusrecruiting.adapter.JobItemAdapter
import com.quavoro.job.ui.company.campusrecruiting.adapter.ScheduleAdapter
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast

class CampusRecruitingClickAction(
    private val fieldId: Int,
    private val holder: Any,
    private val holder2: Any
) : (View) -> Unit {
    override fun invoke(clickTarget: View) {
        when (fieldId) {
            // Here holder is the item's view holder and holder2 its adapter; branch 1 uses the
            // reverse order.
            0 -> (holder2 as JobItemAdapter).onItemClick(holder as JobItemAdapter.JobItemHolder, clickTarget)

            1 -> (holder as ScheduleAdapter).toggleExpand(holder2 as JobItemCampusRecruitingScheduleBinding, clickTarget)

            else -> {
                // holder2 must be a map; its keys are what get checked for permanent denial.
                holder as PermissionCondition
                @Suppress("UNCHECKED_CAST")
                val hasDenied =
                    PermissionUtils.isPermanentlyDenied(holder.activity, (holder2 as Map<String, *>).keys)
                // When the utility reports permanent denial, the app details screen for this
                // package is opened so the user can change the permissions there.
                if (hasDenied) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                        Uri.fromParts(
                            "package",
                            holder.activity.packageName,
                            null
                        )
                    )
                    holder.activity.startActivity(intent)
                } else {
                    // Otherwise a toast is shown.
                    holder.activity.showToast("权限被拒绝")
                }
            }
        }
    }
}
