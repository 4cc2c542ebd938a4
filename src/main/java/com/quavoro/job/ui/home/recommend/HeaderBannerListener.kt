package com.quavoro.job.ui.home.recommend

import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * A tapped banner opens what its ad links to, by its type; closing keeps the interface's default.
 */
class HeaderBannerListener(private val fragment: JobRecommendFragment)
    : RecommendHeaderManager.OnBannerListener {
    override fun onBannerClicked(bean: AdBean) {
        ServiceManager.get(AppService::class)?.adJump(fragment.requireContext(), bean, "sxssy", "click", null, bean.abTestId, bean.abTestGroupId)
    }
}
