package com.quavoro.message.ui.deliver

import android.view.View
import com.lxj.xpopup.XPopup

/**
 * The title of the applications screen opens a menu of job types under the title bar; a pick
 * reloads the lists and counts for that type ([DeliverHistoryTabSelector]).
 */
class JobTypeMenuAction(private val activity: DeliverHistoryActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val popup = WorkPlacePopup(
            activity, listOf("全部职位", "实习职位", "校招职位"), activity.viewModel.jobType.value ?: "全部职位"
        )
        popup.setOnItemClick { v, index, title ->
            DeliverHistoryTabSelector(activity)(v, index, title)
            popup.dismiss()
        }
        activity.workPlacePopup = popup
        XPopup.Builder(activity).apply {
            atView(activity.binding.titleBar)
            setPopupCallback(DeliverHistoryPopupCallback(activity))
            asCustom(popup)
        }
        popup.show()
    }
}
