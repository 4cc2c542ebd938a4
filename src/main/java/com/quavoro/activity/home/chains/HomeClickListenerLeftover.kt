package com.quavoro.activity.home.chains

import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager

/**
 * HomeClickListener's branch for any other kind (the jobs tab header's live ad), which nothing
 * constructs; kept out of the build with the jobs tab's RecommendHeaderManager.
 */
internal fun homeClickLeftover(target: Any) {
                val manager= target as RecommendHeaderManager
                manager.liveListener?.openLiveAd()
}
