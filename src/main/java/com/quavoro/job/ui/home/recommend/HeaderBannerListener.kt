package com.quavoro.job.ui.home.recommend

import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager

/**
 * Overrides nothing, so only the interface's default callbacks apply.
 */
class HeaderBannerListener(private val fragment: JobRecommendFragment)
    : RecommendHeaderManager.OnBannerListener
