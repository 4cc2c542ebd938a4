package com.quavoro.course.ui.home.adapter

import com.quavoro.course.api.communityApi
import com.quavoro.course.model.HomeResponse

internal suspend fun HomeResponse.Module.Data.unlikePost(adapter : CommunitySubAdapter, position : Int) {
    // The state changes only after cancelLike returns. If it throws, isLike and likesNum stay
    // unchanged.
    communityApi.unlike("post", puuid)
    isLike = false
    likesNum--
    adapter.notifyItemChanged(position)
}
