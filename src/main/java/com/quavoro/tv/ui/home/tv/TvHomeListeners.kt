/*
 * Groups four unrelated callbacks in one class, with the target and opcode deciding what each
 * does. A fragment result either updates the interns list filters or passes a chosen job back from
 * a dialog. A multi-permission result either continues a permission chain or shows a tips dialog.
 * Window insets size the live activity's bar spacers, and pull-to-refresh reloads the child
 * fragment's list. Each callback casts target to the type it expects, so a mismatched target
 * throws ClassCastException when that callback runs.
 */
package com.quavoro.tv.ui.home.tv

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.hr_double_push.chain.PermissionCondition
import com.quavoro.ktutils.view.updateHeight
import com.quavoro.student.baselibrary.service.AppService
import com.quavoro.tv.ui.little.company.InternsListFragment
import com.quavoro.tv.ui.sxhbase.dialog.FullJobsDialog
import com.quavoro.tv.ui.sxhlive.SxhLiveActivity
import com.xiaojinzi.component.impl.service.ServiceManager
import belbezo.CampusRecruitingClickAction

class TvHomeListeners(
    val target: Any,
    val opcode: Int
) : SwipeRefreshLayout.OnRefreshListener,
    FragmentResultListener,
    OnApplyWindowInsetsListener,
    ActivityResultCallback<Map<String, Boolean>> {

    /**
     * Opcode 1 expects target to be an InternsListFragment. Every other opcode expects a
     * FullJobsDialog.
     */
    override fun OooO00o(bundle: Bundle, s: String) {
        when (opcode) {
            1 -> {
                val isArea = bundle.getBoolean("is_area")
                val filter = bundle.getString("filter-set") ?: "\u5168\u90e8"
                val fragment = target as InternsListFragment
                // The is_area flag picks which filter receives the value, and refresh reloads the
                // list with it. A missing filter-set falls back to a fixed default.
                if (isArea) {
                    val adapter = fragment.internsAdapter
                    adapter.areaFilter = filter
                    adapter.refresh()
                } else {
                    val adapter = fragment.internsAdapter
                    adapter.jobFilter = filter
                    adapter.refresh()
                }
            }

            else -> {
                // Missing keys become empty strings, so onSelected always gets non-null values
                // before the dialog is dismissed.
                val internUuid = bundle.getString("intern_uuid") ?: ""
                val internName = bundle.getString("intern_name") ?: ""
                val companyUuid = bundle.getString("company_uuid") ?: ""
                val hrName = bundle.getString("hr_name") ?: ""
                val dialog = target as FullJobsDialog
                dialog.selectListener.onSelected(companyUuid, hrName, internUuid, internName)
                dialog.dismiss()
            }
        }
    }

    override fun onActivityResult(p0: Map<String, Boolean>) {
        // A single false entry counts as a denial. An empty map counts as granted.
        val denied = p0.values.contains(false)
        val condition = target as PermissionCondition
        if (!denied) {
            condition.onGranted.invoke()
            condition.chain?.proceed()
        } else {
            // On denial the chain status is set to 0 and the chain does not proceed. The positive
            // button receives the condition and the raw results.
            condition.chain?.status = 0
            val dialog = TipsCommonDialog(condition.activity)
            dialog.setTitleText("\u6743\u9650\u7533\u8bf7")
            dialog.setMessageText("\u8bf7\u5f00\u542f\u6444\u50cf\u5934\u548c\u9ea6\u514b\u98ce\u6743\u9650")
            dialog.setNegativeButton()
            dialog.setPositiveButton(listener = CampusRecruitingClickAction(2, condition, p0))
            dialog.show()
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // 7 = status bars | navigation bars | caption bar
        val bars = insets.getInsets(7)
        val activity = target as SxhLiveActivity
        // The top inset sets the status bar spacer's height and the bottom inset sets the
        // navigation bar spacer's height. The insets are returned as received.
        updateHeight(bars.top, activity.binding.statusBarSpace)
        updateHeight(bars.bottom, activity.binding.navigationBarSpace)
        return insets
    }

    override fun onRefresh() {
        val fragment = target as TvHomeChildFragment
        fragment.listAdapter.refresh()
        val service = ServiceManager.get(AppService::class)
        // If the service lookup returns null, only the list refreshes.
        service?.refreshHaveLive(fragment.activity)
    }
}
