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
        // fieldId fixes the casts: 0 is a job item holder with its adapter, 1 a ScheduleAdapter
        // with the schedule binding, else a PermissionCondition with a map whose keys are
        // permissions.
        when (fieldId) {
            0 -> {
                val position = (holder as JobItemAdapter.JobItemHolder).bindingAdapterPosition
                // -1 is RecyclerView.NO_POSITION, for a holder not bound to an item; the click is
                // dropped.
                if (position != -1) {
                    val item = (holder2 as JobItemAdapter).getItem(position) as CompanyCampusJob.Data?
                    if (item != null) {
                        holder2.callback?.onItemClick(clickTarget, position, item)
                    }
                }
            }

            1 -> {
                holder as ScheduleAdapter
                // The state is flipped first because the loop below reads holder.expanded.
                val defaultStatus = !holder.expanded
                holder.expanded = defaultStatus
                val container = (holder2 as JobItemCampusRecruitingScheduleBinding).container
                // With no RecyclerView held, no views change, yet the flag stays flipped and the
                // arrow still rotates.
                val rv = holder.recyclerViewRef?.get() as RecyclerView?
                if (rv != null) {
                    val movementMethod = TransitionSet().apply {
                        setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        addTransition(ChangeBounds())
                        addTransition(Fade(Fade.IN))
                        setDuration(300L)
                        setInterpolator(DecelerateInterpolator(1.2f))
                    }
                    // Must run before visibilities change so the transition records the start
                    // layout; bounds change first, then views fade in.
                    TransitionManager.beginDelayedTransition(rv, movementMethod)
                    for (index in 0 until container.childCount) {
                        val visibleItem = container.getChildAt(index)
                        // Rows after the first are shown or hidden whole.
                        if (index >= 1) {
                            val defaultInterval = if (holder.expanded) View.VISIBLE else View.GONE
                            visibleItem.visibility = defaultInterval
                            continue
                        }

                        // The first item stays visible; only its extra date rows are toggled
                        val nestedContainer =
                            visibleItem.findViewById<LinearLayoutCompat>(R.id.recruit_date_container)
                        // A first row with no date rows is left as is.
                        if (nestedContainer.childCount < 1) {
                            continue
                        }

                        for (nestedIndex in 0 until nestedContainer.childCount) {
                            val target = nestedContainer.getChildAt(nestedIndex)
                            if (nestedIndex >= 1) {
                                val defaultInterval =
                                    if (holder.expanded) View.VISIBLE else View.GONE
                                target.visibility = defaultInterval
                            }
                        }
                    }
                }
                ScheduleAdapter.rotateArrow(holder, clickTarget)
            }

            else -> {
                holder as PermissionCondition
                @Suppress("UNCHECKED_CAST")
                val hasDenied =
                    PermissionUtils.isPermanentlyDenied(holder.activity, (holder2 as Map<String, *>).keys)
                // When permanently denied, asking again would show no dialog, so the app's
                // settings page is opened to grant it there.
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
                    // Otherwise the user only gets a toast.
                    holder.activity.showToast("权限被拒绝")
                }
            }
        }
    }
}
