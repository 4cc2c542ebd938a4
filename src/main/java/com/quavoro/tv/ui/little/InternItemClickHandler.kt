package com.quavoro.tv.ui.little

import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast
import com.quavoro.tv.model.InternModel
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter
import com.xiaojinzi.component.impl.Router
import outline.StringOutline

internal class InternItemClickHandler(private val activity: LittleLiveActivity) : RecommendInternsAdapter.OnItemClickListener {

    override fun onItemClick(intern: InternModel) {
        // Before the stream is live, a tap only shows a toast.
        if (!activity.viewModel.isLiveActive()) {
            activity.showToast("暂未开播")
            return
        }
        // Hide the interns sheet before asking the HR
        activity.internsBehavior.run {
            Oooo0oO(true)
            Oooo(0, false)
            OooO0o(BottomSheetBehavior.STATE_HIDDEN)
            OoooO0O = true
        }
        // Uuid and name reach whichever listener is registered for the "intern_hr_ask" result key.
        activity.supportFragmentManager.setFragmentResult(
            "intern_hr_ask",
            Bundle().apply {
                putString("intern_uuid", intern.internUuid)
                putString("intern_name", intern.name)
            }
        )
    }

    override fun onDeliverClick(intern: InternModel) {
        val targetUuid = intern.internUuid
        activity.viewModel.clickInter(targetUuid)
        // The company panel is hidden by alpha only, so it stays in the layout.
        activity.companyDialogBinding?.rootLayout?.alpha = 0f
        navigateToIntern(activity, targetUuid)
    }

    private fun navigateToIntern(activity: LittleLiveActivity, targetUuid: String) {
        val detail = activity.viewModel.liveDetail.value
        // A missing detail or doubleSelectId counts as 0, which picks the "app_zbzp_" source key
        // instead of "app_qlzb_sxh_".
        val qindouId = detail?.doubleSelectId ?: 0
        val pageType = LittleLiveActivity.getPageTitle(activity)
        val pageUuid = activity.bindingLazy.value.toString()
        var fromId = if (qindouId == 0) {
            StringOutline.joinLong(activity.bindingLazy.value, "app_zbzp_")
        } else {
            StringOutline.joinInt(qindouId, "app_qlzb_sxh_")
        }
        // The source key is set before the event and the navigation below.
        AppConfig.setSourceKey(fromId)

        DAHelper.addEvent(
            type = activity.getStatusEventKey(),
            bi = "tv_event",
            key2 = "tv_1000089",
            value = activity.viewModel.daValue.toString(),
            fromPage = pageType
        )

        // The details page receives the status tag as da_ext and pageUuid as da_ext1.
        Router.with()
            .host("job")
            .path("intern/details")
            .putString("id", targetUuid)
            .putString("da_ext", activity.getStatusTag())
            .putString("da_ext1", pageUuid)
            .beforeStartActivityAction(LittleLiveSupplier(activity, 3))
            .forward()
    }
}
