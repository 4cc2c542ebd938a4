package com.quavoro.activity.home.chains

import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager

/**
 * HomeClickListener's branch for any other kind (the jobs tab header's live ad), which nothing
 * constructs; kept out of the build with RecommendHeaderManager (P05).
 */
internal fun homeClickLeftover(target: Any) {
                val manager= target as RecommendHeaderManager
                manager.liveListener?.openLiveAd()
}
