/*
 * Switches a company info list to its empty state. It first removes the container's bottom padding
 * and overscroll effect. Every state adapter already in the concat adapter is then told to show
 * empty, and a new empty-state adapter is appended only when none is present.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.ConcatAdapter
import com.quavoro.tv.model.LittleLiveStatus
import com.quavoro.tv.ui.little.company.StateAdapter
import com.quavoro.tv.ui.little.widget.CompanyInfoContainer

class CompanyEmptyStateTask(
    val companyInfo: CompanyInfoContainer,
    val concatAdapter: ConcatAdapter,
    val liveStatus: LittleLiveStatus,
    val variant: Int,
    val compact: Boolean
) : Runnable {
    override fun run() {
        // 去掉底部内边距，内容可绘制到内边距区域
        companyInfo.updateLayoutParams {
            companyInfo.updatePadding(bottom = 0)
            companyInfo.clipToPadding = false
            companyInfo.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // If several state adapters exist, each one gets showEmpty; the flag only records that at
        // least one was found.
        var hasDesignatedAdapter = false
        concatAdapter.adapters.filterIsInstance<StateAdapter>().forEach {
            it.showEmpty()
            hasDesignatedAdapter = true
        }
        // 没有添加过状态页面
        if (!hasDesignatedAdapter) {
            // A later run finds this adapter and reuses it instead of appending a second one.
            concatAdapter.addAdapter(
                StateAdapter(
                    liveStatus,
                    StateAdapter.State.EMPTY,
                    variant,
                    compact
                )
            )
        }
    }
}
