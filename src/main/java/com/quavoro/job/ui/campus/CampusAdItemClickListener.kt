/*
 * Routes ad clicks from the campus list adapter back to the fragment. Replay and mute go to the
 * view model's play helper, and ad clicks go to the view model. TV and video ad taps go to
 * services looked up through ServiceManager.
 */
package com.quavoro.job.ui.campus

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.export_tv.TvService
import com.quavoro.job.ui.campus.paging.CampusAdapter
import com.quavoro.job_export.InternResponse
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

class CampusAdItemClickListener(private val fragment: CampusRecruitmentFragment) : CampusAdapter.OnAdItemClickListener {
    override fun onReplayClick(vh: RecyclerView.ViewHolder, position: Int) {
        fragment.viewModel.playHelper?.play(vh, position)
    }

    override fun onTvInfoClick(item: InternResponse.TvInfo) {
        // The position tag is set before navigating, and video ad clicks set the same tag.
        AppConfig.instance.setPosition("app_ads_xztj")
        val service = ServiceManager.get(TvService::class)
        // An id that does not parse as a number is passed as 0.
        service?.navigateTv(fragment.requireContext(), item.id.toLongOrNull() ?: 0L)
    }

    override fun onMuteChanged(isMute: Boolean) {
        fragment.viewModel.playHelper?.player?.setMute(isMute)
    }

    override fun onAdClick(item: InternResponse, layoutPosition: Int) {
        fragment.viewModel.onAdClick(item)
    }

    override fun onVideoAdClick(item: InternResponse) {
        AppConfig.instance.setPosition("app_ads_xztj")
        val service = ServiceManager.get(AppService::class)
        // Without an adBean the method returns early and no ad is shown.
        service?.showAd(fragment.requireContext(), item.adBean ?: return, "sxsxz", "click")
    }
}
