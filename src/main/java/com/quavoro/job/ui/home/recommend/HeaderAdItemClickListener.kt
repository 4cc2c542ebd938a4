/*
 * Implements the ad item click listener with no body, keeping every interface default.
 */
package com.quavoro.job.ui.home.recommend

import com.quavoro.job.ui.home.recommend.adapter.ContentAdapter

class HeaderAdItemClickListener(private val fragment: JobRecommendFragment)
    : ContentAdapter.OnAdItemClickListener
